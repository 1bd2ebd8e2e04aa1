/*
 * Accepts an ad response only if its payload is a JSON string with "ver" of at least 1, an integer
 * "rev" that is non-negative when ver is 1, and object-valued "adInfo" and "components". A null
 * payload is rejected.
 */
package ads.nativeads;

import org.json.JSONObject;

import ads.component.CreativeFilter;
import app.telemetry.AdRequestData;
import app.video.tracking.SessionHolder;

public final class NativeAdValidator implements CreativeFilter {
    @Override
    public final boolean accepts(AdRequestData adRequestData) {
        int state = SessionHolder.NONE;
        String response = (String) adRequestData.payload;
        int ver;
        int rev;
        if (response != null) {
            // getInt and getJSONObject throw on a missing or mistyped key, which lands in the
            // catch and rejects the ad. For example, ver 2 and rev -3 with both objects is
            // accepted, while ver 1 and rev -1 is rejected.
            try {
                JSONObject jsonObject = new JSONObject(response);
                ver = jsonObject.getInt("ver");
                if (ver >= 1) {
                    rev = jsonObject.getInt("rev");
                    if ((ver != 1 || rev >= 0) && jsonObject.getJSONObject("adInfo") != null && jsonObject.getJSONObject("components") != null) {
                        return true;
                    }
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }
}
