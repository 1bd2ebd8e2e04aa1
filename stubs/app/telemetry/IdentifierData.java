// Stand-in for the Flurry SDK's identifier provider data.
package app.telemetry;

import java.util.Map;

public final class IdentifierData {
    public final Map<IdentifierType, String> identifiers;
    public final boolean trackingEnabled;

    public IdentifierData(Map<IdentifierType, String> identifiers, boolean trackingEnabled) {
        this.identifiers = identifiers;
        this.trackingEnabled = trackingEnabled;
    }
}
