// Stand-in for the Flurry SDK's frame payload; the base JSON is empty.
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

public class Payload {
    public JSONObject toJson() throws JSONException {
        return new JSONObject();
    }
}
