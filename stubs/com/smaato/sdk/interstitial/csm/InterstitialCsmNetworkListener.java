// Stand-in for the Smaato SDK (SDK not served): the network listener of one interstitial CSM presenter.
package com.smaato.sdk.interstitial.csm;

public final class InterstitialCsmNetworkListener {
    public final InterstitialCsmAdPresenterImpl presenter;

    public InterstitialCsmNetworkListener(InterstitialCsmAdPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
