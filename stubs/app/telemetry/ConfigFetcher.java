// Stand-in for the Flurry SDK's config fetcher: a fetch reads the source, parses, caches and reports.
package app.telemetry;

public abstract class ConfigFetcher {
    public interface FetchListener {
        void onFetched(String identifier, Object config, Exception error);
    }

    public final ConfigSource source;
    public final FetchListener listener;
    public final ConfigCache cache;
    public final ConfigParser parser;

    public ConfigFetcher(ConfigSource source, FetchListener listener, ConfigCache cache, ConfigParser parser) {
        this.source = source;
        this.listener = listener;
        this.cache = cache;
        this.parser = parser;
    }

    public abstract void startFetch();

    public abstract String getIdentifier();

    public void performFetch() {
        String identifier = getIdentifier();
        try {
            Object config = parser.parse(source.fetch(identifier));
            cache.configs.put(identifier, config);
            listener.onFetched(identifier, config, null);
        } catch (Exception e) {
            listener.onFetched(identifier, null, e);
        }
    }
}
