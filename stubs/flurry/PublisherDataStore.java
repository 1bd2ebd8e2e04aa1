// Stand-in for the Flurry SDK's publisher segmentation store; no Flurry server is reached, so a fetch adds nothing.
package flurry;

import java.util.HashMap;
import java.util.Map;

public final class PublisherDataStore {
    private static final PublisherDataStore instance = new PublisherDataStore();
    public static final String dataKey = "publisherData";
    public static String apiKey;
    public static Map<?, ?> cachedData;
    public final Map<String, Map<?, ?>> data = new HashMap<>();

    public static PublisherDataStore instance() {
        return instance;
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void fetchPublisherData() {
    }

    public Map<?, ?> fetchData(String key) {
        return data.get(key);
    }
}
