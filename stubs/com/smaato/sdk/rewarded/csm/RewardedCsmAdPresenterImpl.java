// Stand-in for the Smaato SDK's RewardedCsmAdPresenterImpl (SDK not served): a mediated rewarded ad over its network event.
package com.smaato.sdk.rewarded.csm;

public class RewardedCsmAdPresenterImpl implements RewardedCsmAdPresenter {
    public final SMARewardedNetworkEvent networkEvent;

    public RewardedCsmAdPresenterImpl(SMARewardedNetworkEvent networkEvent) {
        this.networkEvent = networkEvent;
    }

    @Override
    public void release() {
        networkEvent.onDestroy();
    }

    @Override
    public void onCloseClicked() {
        release();
    }

    public static void notifyReward(RewardedCsmAdPresenterImpl presenter, RewardedCsmAdPresenter.Listener listener) {
        listener.onAdReward(presenter);
    }

    public static void notifyLoadFailed(RewardedCsmAdPresenterImpl presenter, RewardedCsmAdPresenter.Listener listener) {
        listener.onAdFailedToLoad(presenter);
    }
}
