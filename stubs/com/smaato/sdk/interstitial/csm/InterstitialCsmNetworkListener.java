// Stand-in for the Smaato SDK (SDK not served): the network listener of one interstitial CSM presenter.
package com.smaato.sdk.interstitial.csm;

public final class InterstitialCsmNetworkListener {
    public final InterstitialCsmAdPresenterImpl this$0;

    public InterstitialCsmNetworkListener(InterstitialCsmAdPresenterImpl presenter) {
        this.this$0 = presenter;
    }
}
