// Stand-in for the Yahoo Ads SDK's configuration provider interface (SDK not served).
package com.yahoo.ads;

import ads.component.AdError;

public interface ConfigurationProvider {
    interface UpdateListener {
        void onComplete(ConfigurationProvider provider, AdError error);
    }

    String getIdentifier();

    void update(UpdateListener listener);
}
