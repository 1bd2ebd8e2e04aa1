// Stand-in for the Smaato SDK (SDK not served): the network listener of one rewarded CSM presenter.
package com.smaato.sdk.rewarded.csm;

public final class RewardedCsmNetworkListener {
    public final RewardedCsmAdPresenterImpl presenter;

    public RewardedCsmNetworkListener(RewardedCsmAdPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
