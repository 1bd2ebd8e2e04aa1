// Stand-in for the Yahoo Ads SDK's request metadata (SDK not served): four maps and a list, kept as given.
package ads.component;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRequestConfig {
    public final Map appData;
    public final Map userData;
    public final Map placementData;
    public final Map extras;
    public final List types;
    public final Object tag;

    public AdRequestConfig(Map appData, Map userData, Map placementData, Map extras, List types, Object tag) {
        this.appData = appData;
        this.userData = userData;
        this.placementData = placementData;
        this.extras = extras;
        this.types = types;
        this.tag = tag;
    }

    public static final class MapCopier {
        /** A new map holding the same entries, or null for null. */
        public static <K, V> Map<K, V> copy(Map<K, V> map) {
            return map == null ? null : new HashMap<>(map);
        }
    }
}
