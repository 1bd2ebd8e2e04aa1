// Stand-in for the Smaato SDK (SDK not served): AdRepository and its Listener.
package com.smaato.sdk.core.repository;

import com.smaato.sdk.core.ad.AdLoaderException;

public interface AdRepository {
    interface Listener {
        void onAdLoadError(AdTypeStrategy strategy, AdLoaderException exception);
    }
}
