// Stand-in for the Flurry SDK's flush payload.
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlushPayload extends Payload {
    public final int id;
    public final String apiKey;

    public FlushPayload(int id, String apiKey) {
        this.id = id;
        this.apiKey = apiKey;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return super.toJson().put("fl.flush.id", id).put("fl.flush.api.key", apiKey);
    }
}
