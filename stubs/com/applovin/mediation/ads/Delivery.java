// Stand-in helper for AppLovin MAX's ad classes (not served by any registry): answers loads and shows on the main thread.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

final class Delivery {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Delivery() {
    }

    /**
     * Reports a fill, or no fill for a unit id told to fail; onLoaded runs before a fill is reported.
     */
    static void load(String unitId, MaxAdListener listener, MaxAd ad, Runnable onLoaded) {
        MAIN.post(() -> {
            if (listener == null) {
                return;
            }
            if (AppLovinSdk.failingUnitIds.contains(unitId)) {
                listener.onAdLoadFailed(unitId, new MaxError(204, "No fill"));
            } else {
                onLoaded.run();
                listener.onAdLoaded(ad);
            }
        });
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
