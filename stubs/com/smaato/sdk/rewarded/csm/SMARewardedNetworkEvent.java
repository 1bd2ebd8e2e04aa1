// Stand-in for the Smaato SDK's SMARewardedNetworkEvent (SDK not served): a mediated network's rewarded ad.
package com.smaato.sdk.rewarded.csm;

public interface SMARewardedNetworkEvent {
    String getNetworkName();

    void showAd();

    void onDestroy();
}
