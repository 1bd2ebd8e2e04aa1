// Stand-in for an ad SDK's tracker pings (not served), under the name the app's hubs use: the reporter and the default values filled into its URLs.
package trackers;

import java.util.HashMap;
import java.util.Map;

import common.LogWriter;

public class TrackerReporter {
    public static final LogWriter LOGGER = new LogWriter(TrackerReporter.class.getSimpleName());
    public static final Map<String, String> SETTINGS = new HashMap<>();
}
