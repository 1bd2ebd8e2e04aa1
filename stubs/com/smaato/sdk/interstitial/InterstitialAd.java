// Stand-in for the Smaato SDK's InterstitialAd (SDK not served): a loaded interstitial of one ad space.
package com.smaato.sdk.interstitial;

public class InterstitialAd {
    public final String adSpaceId;

    public InterstitialAd(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }
}
