package ads.component;

import com.yahoo.ads.YASAds;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ConfigRefreshTask implements Runnable {

        @Override
        public void run() {
            for (final com.yahoo.ads.ConfigurationRefreshListener listener: (CopyOnWriteArrayList<com.yahoo.ads.ConfigurationRefreshListener>) YASAds.configurationRefreshListeners) {
                listener.onConfigurationRefreshed(YASAds.applicationContext);
            }
            // Reschedules itself so listeners are notified again; the default 86400000 ms is 24
            // hours.
            YASAds.handler.postDelayed(
                    this,
                    com.yahoo.ads.Configuration.getInt("com.yahoo.ads.core", "configurationProviderRefreshInterval", 86400000)
            );
        }
}
