// Stand-in for the Smaato SDK's SMABannerNetworkEvent (SDK not served): a mediated network's banner.
package com.smaato.sdk.banner.csm;

public interface SMABannerNetworkEvent {
    String getNetworkName();

    void onDestroy();
}
