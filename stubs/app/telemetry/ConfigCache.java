// Stand-in for the Flurry SDK's config cache: keeps the last config per identifier.
package app.telemetry;

import java.util.HashMap;
import java.util.Map;

public final class ConfigCache {
    public final Map<String, Object> configs = new HashMap<>();
}
