// Stand-in for the Smaato SDK's RewardedCsmAdPresenterImpl$a (SDK not served): the network listener of one presenter.
package com.smaato.sdk.rewarded.csm;

public final class RewardedCsmAdPresenterImpl$a {
    public final RewardedCsmAdPresenterImpl this$0;

    public RewardedCsmAdPresenterImpl$a(RewardedCsmAdPresenterImpl presenter) {
        this.this$0 = presenter;
    }
}
