// Stand-in for the Smaato SDK (SDK not served): the presenter listener of one CSM interstitial.
package com.smaato.sdk.interstitial.csm;

public final class InterstitialCsmPresenterListener {
    public final InterstitialCsmAdImpl ad;

    public InterstitialCsmPresenterListener(InterstitialCsmAdImpl ad) {
        this.ad = ad;
    }
}
