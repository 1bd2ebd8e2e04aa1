// Stand-in for the Smaato SDK's interstitial EventListener (SDK not served).
package com.smaato.sdk.interstitial;

public interface EventListener {
    void onAdLoaded(InterstitialAd interstitialAd);

    void onAdFailedToLoad(InterstitialRequestError error);

    void onAdOpened(InterstitialAd interstitialAd);

    void onAdTTLExpired(InterstitialAd interstitialAd);

    default void onAdError(InterstitialAd interstitialAd, InterstitialError error) {
    }
}
