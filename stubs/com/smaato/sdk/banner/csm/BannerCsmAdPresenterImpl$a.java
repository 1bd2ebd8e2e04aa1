// Stand-in for the Smaato SDK's BannerCsmAdPresenterImpl$a (SDK not served): the network listener of one presenter.
package com.smaato.sdk.banner.csm;

public final class BannerCsmAdPresenterImpl$a {
    public final BannerCsmAdPresenterImpl this$0;

    public BannerCsmAdPresenterImpl$a(BannerCsmAdPresenterImpl presenter) {
        this.this$0 = presenter;
    }
}
