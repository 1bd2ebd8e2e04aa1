package ads.component;

import com.yahoo.ads.YASAds;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ConfigRefreshTask implements Runnable {

        @Override
        public void run() {
            for (final com.yahoo.ads.e_2 listener: (CopyOnWriteArrayList<com.yahoo.ads.e_2>) YASAds.c) {
                listener.a(YASAds.b);
            }
            // Reschedules itself so listeners are notified again; the default 86400000 ms is 24
            // hours.
            YASAds.h.postDelayed(
                    this,
                    com.yahoo.ads.c_2.d("com.yahoo.ads.core", "configurationProviderRefreshInterval", 86400000)
            );
        }
}
