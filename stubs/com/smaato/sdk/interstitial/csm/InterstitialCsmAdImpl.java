// Stand-in for the Smaato SDK (SDK not served): InterstitialCsmAdImpl: a CSM interstitial and its listener.
package com.smaato.sdk.interstitial.csm;

import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;

public class InterstitialCsmAdImpl extends InterstitialAd {
    public final EventListener eventListener;

    public InterstitialCsmAdImpl(String adSpaceId, EventListener eventListener) {
        super(adSpaceId);
        this.eventListener = eventListener;
    }
}
