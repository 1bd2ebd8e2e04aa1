// Stand-in for the Smaato SDK's rewarded EventListener (SDK not served).
package com.smaato.sdk.rewarded;

public interface EventListener {
    void onAdLoaded(Object rewardedAd);

    default void onAdStarted(Object rewardedAd) {
    }

    default void onAdReward(Object rewardedAd) {
    }
}
