// Stand-in for the Flurry SDK's consent payload.
package app.telemetry;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConsentPayload extends Payload {
    public final boolean status;
    public final Map<String, String> details;

    public ConsentPayload(boolean status, Map<String, String> details) {
        this.status = status;
        this.details = details;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("fl.consent.isGdprScope", status);
        if (details != null) {
            json.put("fl.consent.strings", new JSONObject(details));
        }
        return json;
    }
}
