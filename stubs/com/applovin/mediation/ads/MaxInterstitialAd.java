// Stand-in for AppLovin MAX's interstitial (not served by any registry): a show is displayed and hidden at once.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;
    private final MaxAd ad = new MaxAd() {
    };

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Delivery.load(adUnitId, listener, ad, () -> ready = true);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Unlike MAX, no full-screen ad opens: onAdDisplayed and onAdHidden both fire in one
     * main-thread post.
     */
    public void showAd() {
        ready = false;
        MaxAdListener shown = listener;
        Delivery.post(() -> {
            shown.onAdDisplayed(ad);
            shown.onAdHidden(ad);
        });
    }

    public void destroy() {
        listener = null;
        ready = false;
    }
}
