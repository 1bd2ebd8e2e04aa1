// Stand-in for the Smaato SDK's SMAInterstitialNetworkEvent (SDK not served).
package com.smaato.sdk.interstitial.csm;

public interface SMAInterstitialNetworkEvent {
    void showAd();
}
