/*
 * Describes an ad source that loads with a timeout, reports the outcome through LoadCallback,
 * gives its request data and builds its ad into an AdContainer.
 */
package ads.component;

import android.content.Context;

import app.telemetry.AdRequestData;

public interface AdAdapter {

    interface LoadCallback {
        void onAdLoaded(AdError result);
    }

    /**
     * The outcome arrives through the callback as an AdError, not as a return value.
     */
    void load(Context context, int timeout, LoadCallback callback);

    AdRequestData getConfig();

    AdError createAd(AdContainer adManager, AdRequestData requestData);
}
