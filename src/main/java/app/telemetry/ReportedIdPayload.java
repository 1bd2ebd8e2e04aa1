/*
 * Wraps a map of identifier types to values plus an ad-tracking flag and writes them into the
 * payload JSON under fl.reported.id and fl.ad.tracking.
 */
package app.telemetry;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportedIdPayload extends Payload {

    public final HashMap reportedIds;
    public final boolean trackingEnabled;

    public ReportedIdPayload(Map<IdentifierType, String> idMap, boolean adTracking) {
        // Copies the caller's map, so later changes to that map do not alter this payload.
        reportedIds = new HashMap<>(idMap);
        trackingEnabled = adTracking;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject reportJSON = super.toJson();
        JSONObject oneFrameJSON = new JSONObject();
        for (Object obj : reportedIds.entrySet()) {
            Map.Entry identifierEntry = (Map.Entry) obj;
            // Each key is written by its enum constant name; both JSON keys are written even when
            // the map is empty.
            oneFrameJSON.put(((IdentifierType) identifierEntry.getKey()).name(), identifierEntry.getValue());
        }
        reportJSON.put("fl.reported.id", oneFrameJSON);
        reportJSON.put("fl.ad.tracking", trackingEnabled);

        return reportJSON;
    }
}
