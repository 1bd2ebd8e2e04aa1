// Stand-in for the Smaato SDK (SDK not served): InterstitialCsmAdImpl's inner presenter listener, as a literal top-level name.
package com.smaato.sdk.interstitial.csm;

public final class InterstitialCsmAdImpl$a {
    public final InterstitialCsmAdImpl this$0;

    public InterstitialCsmAdImpl$a(InterstitialCsmAdImpl ad) {
        this.this$0 = ad;
    }
}
