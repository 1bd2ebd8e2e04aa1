// Stand-in for the Smaato SDK (SDK not served): the presenter listener of one CSM rewarded ad.
package com.smaato.sdk.rewarded.csm;

public final class RewardedCsmPresenterListener {
    public final RewardedCsmAdImpl ad;

    public RewardedCsmPresenterListener(RewardedCsmAdImpl ad) {
        this.ad = ad;
    }
}
