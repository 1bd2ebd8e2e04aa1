// Stand-in for the Yahoo Ads SDK (SDK not served), under the name the app's hubs use: its PEX registry, the handler factories by content type.
package ads.component;

import java.util.concurrent.ConcurrentHashMap;

public class PexRegistry {
    public static final YASLogger LOG = YASLogger.forClass(PexRegistry.class);
    /** Lowercased content type to its handler factory. */
    public static final ConcurrentHashMap<String, HandlerProvider> registrations = new ConcurrentHashMap<>();
}
