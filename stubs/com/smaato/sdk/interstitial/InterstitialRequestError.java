// Stand-in for the Smaato SDK's InterstitialRequestError (SDK not served): why a request for an ad space failed.
package com.smaato.sdk.interstitial;

public final class InterstitialRequestError {
    public final String adSpaceId;
    public final String reason;

    public InterstitialRequestError(String adSpaceId, String reason) {
        this.adSpaceId = adSpaceId;
        this.reason = reason;
    }
}
