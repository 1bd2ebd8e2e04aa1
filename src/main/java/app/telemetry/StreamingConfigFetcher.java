/*
 * Fetches the streaming config once the ID provider is ready. It fetches at once when the provider
 * already is ready, and otherwise waits for the provider's first notification.
 */
package app.telemetry;

/** This class is responsible for fetching the streaming config. */
public final class StreamingConfigFetcher extends ConfigFetcher {
    public final DataListener fetchListener = new DataListener() {
        @Override
        public final void accept(Object ignore) {
            // Unsubscribes before fetching so that later ID notifications do not start more
            // fetches.
            ProviderRegistry.getInstance().idProvider.unsubscribe(fetchListener);
            StreamingConfigFetcher.this.performFetch();
        }
    };

    public StreamingConfigFetcher(ConfigSource source, ConfigFetcher.FetchListener listener, ConfigCache cache, ConfigParser parser) {
        super(source, listener, cache, parser);
    }

    @Override
    public final void startFetch() {
        if(ProviderRegistry.getInstance().idProvider.isReady()) {
            performFetch();
            return;
        }
        flurrylog.FlurryLog.log(3, "StreamingConfigFetcher", "Waiting for ID provider.");
        ProviderRegistry.getInstance().idProvider.subscribe(fetchListener);
    }

    @Override
    public final String getIdentifier() {
        return ProviderRegistry.getInstance().streamingConfig.identifier;
    }

}
