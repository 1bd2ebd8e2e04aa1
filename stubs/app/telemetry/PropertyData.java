// Stand-in for the Flurry SDK's session property data.
package app.telemetry;

import java.util.Map;

public final class PropertyData {
    public final Map<String, String> properties;

    public PropertyData(Map<String, String> properties) {
        this.properties = properties;
    }
}
