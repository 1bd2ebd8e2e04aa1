/*
 * Serializes a map of referrer keys to string lists into the payload JSON under fl.referrer.map.
 * Empty values are dropped, keys left with no values are omitted, and the whole entry is left out
 * when nothing remains.
 */
package app.telemetry;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payload object containing referrer map.
 */

public final class ReferrerMapPayload extends Payload {
    public final Map<String, List<String>> referrerMap;

    public ReferrerMapPayload(Map<String, List<String>> map) {
        referrerMap = map;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject eventJSON = super.toJson();
        JSONObject referrerJson = new JSONObject();
        for (Map.Entry<String, List<String>> e : referrerMap.entrySet()) {
            JSONArray jsonArray = new JSONArray();
            for (String s : e.getValue()) {
                // TextUtils.isEmpty also catches null, so src: [null, ad] and x: [null] yield only
                // src: [ad].
                if(!TextUtils.isEmpty(s)) jsonArray.put(s);
            }
            if (jsonArray.length() > 0) {
                referrerJson.put(e.getKey(), jsonArray);
            }
        }
        if(referrerJson.length() > 0){
            eventJSON.put("fl.referrer.map", referrerJson);
        }
        return eventJSON;
    }
}
