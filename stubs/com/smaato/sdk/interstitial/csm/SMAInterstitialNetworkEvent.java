// Stand-in for the Smaato SDK's SMAInterstitialNetworkEvent (SDK not served): a mediated network's interstitial.
package com.smaato.sdk.interstitial.csm;

public interface SMAInterstitialNetworkEvent {
    void showAd();

    void onDestroy();
}
