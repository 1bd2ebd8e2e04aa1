// Stand-in for the Smaato SDK's AdRequest (SDK not served): the ad space asked for.
package com.smaato.sdk.core.ad;

public final class AdRequest {
    public final String adSpaceId;

    public AdRequest(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }
}
