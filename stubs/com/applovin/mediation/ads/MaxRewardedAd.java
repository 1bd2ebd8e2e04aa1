// Stand-in for AppLovin MAX's rewarded ad (not served by any registry): a show plays through and rewards at once.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;

public class MaxRewardedAd {
    private static final HashMap<String, MaxRewardedAd> instances = new HashMap<>();

    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private boolean ready;
    private final MaxAd ad = new MaxAd() {
    };

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd rewardedAd = instances.get(adUnitId);
        if (rewardedAd == null) {
            rewardedAd = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, rewardedAd);
        }
        return rewardedAd;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Delivery.load(adUnitId, listener, ad, () -> ready = true);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Unlike MAX, no video plays and placement is ignored: display, start, completion, a reward of
     * 1 and hide all fire in one main-thread post.
     */
    public void showAd(String placement) {
        ready = false;
        MaxRewardedAdListener shown = listener;
        Delivery.post(() -> {
            shown.onAdDisplayed(ad);
            shown.onRewardedVideoStarted(ad);
            shown.onRewardedVideoCompleted(ad);
            shown.onUserRewarded(ad, new MaxReward("reward", 1));
            shown.onAdHidden(ad);
        });
    }

    public void destroy() {
        listener = null;
        ready = false;
    }
}
