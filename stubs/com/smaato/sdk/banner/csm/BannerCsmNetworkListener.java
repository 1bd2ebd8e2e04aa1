// Stand-in for the Smaato SDK (SDK not served): the network listener of one banner CSM presenter.
package com.smaato.sdk.banner.csm;

public final class BannerCsmNetworkListener {
    public final BannerCsmAdPresenterImpl this$0;

    public BannerCsmNetworkListener(BannerCsmAdPresenterImpl presenter) {
        this.this$0 = presenter;
    }
}
