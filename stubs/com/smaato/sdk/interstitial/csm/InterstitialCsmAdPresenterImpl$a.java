// Stand-in for the Smaato SDK's InterstitialCsmAdPresenterImpl$a (SDK not served): the network listener of one presenter.
package com.smaato.sdk.interstitial.csm;

public final class InterstitialCsmAdPresenterImpl$a {
    public final InterstitialCsmAdPresenterImpl this$0;

    public InterstitialCsmAdPresenterImpl$a(InterstitialCsmAdPresenterImpl presenter) {
        this.this$0 = presenter;
    }
}
