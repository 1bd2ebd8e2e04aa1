// Stand-in for the Flurry SDK's time zone payload.
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimeZonePayload extends Payload {
    public final String timeZoneId;

    public TimeZonePayload(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return super.toJson().put("fl.timezone.value", timeZoneId);
    }
}
