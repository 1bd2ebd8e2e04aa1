// Stand-in for the Smaato SDK (SDK not served): the network listener of one rewarded CSM presenter.
package com.smaato.sdk.rewarded.csm;

public final class RewardedCsmNetworkListener {
    public final RewardedCsmAdPresenterImpl this$0;

    public RewardedCsmNetworkListener(RewardedCsmAdPresenterImpl presenter) {
        this.this$0 = presenter;
    }
}
