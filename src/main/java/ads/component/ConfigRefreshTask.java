/*
 * Tells every registered configuration refresh listener that configuration was refreshed, then
 * reposts itself on the shared YASAds handler, so it repeats indefinitely.
 */
package ads.component;

import com.yahoo.ads.YASAds;

public final class ConfigRefreshTask implements Runnable {

        @Override
        public void run() {
            for (final com.yahoo.ads.ConfigurationRefreshListener listener: YASAds.configurationRefreshListeners) {
                listener.onConfigurationRefreshed(YASAds.applicationContext);
            }
            // The delay is reread on every run, defaulting to 86400000 ms (24 hours).
            YASAds.handler.postDelayed(
                    this,
                    com.yahoo.ads.Configuration.getInt("com.yahoo.ads.core", "configurationProviderRefreshInterval", 86400000)
            );
        }
}
