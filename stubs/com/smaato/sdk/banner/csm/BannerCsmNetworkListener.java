// Stand-in for the Smaato SDK (SDK not served): the network listener of one banner CSM presenter.
package com.smaato.sdk.banner.csm;

public final class BannerCsmNetworkListener {
    public final BannerCsmAdPresenterImpl presenter;

    public BannerCsmNetworkListener(BannerCsmAdPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
