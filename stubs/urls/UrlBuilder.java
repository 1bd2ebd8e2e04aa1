// Stand-in for an ad SDK's tracker pings (not served), under the name the app's hubs use: fills the {name} macros of a tracker URL, the given values first, then the defaults.
package urls;

import java.util.Map;

public final class UrlBuilder {
    public static String build(Map<String, String> defaults, String url, Map<?, ?> values) {
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            url = url.replace("{" + entry.getKey() + "}", String.valueOf(entry.getValue()));
        }
        for (Map.Entry<String, String> entry : defaults.entrySet()) {
            url = url.replace("{" + entry.getKey() + "}", entry.getValue());
        }
        return url;
    }
}
