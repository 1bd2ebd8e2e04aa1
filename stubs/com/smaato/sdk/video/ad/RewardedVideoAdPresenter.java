// Stand-in for the Smaato SDK's RewardedVideoAdPresenter (SDK not served): a VAST rewarded ad that tells its listener it closed.
package com.smaato.sdk.video.ad;

import com.smaato.sdk.core.ad.RewardedAdPresenter;

public class RewardedVideoAdPresenter implements RewardedAdPresenter {
    public boolean released;

    @Override
    public void release() {
        released = true;
    }

    @Override
    public void onCloseClicked() {
        release();
    }

    public static void notifyClose(RewardedVideoAdPresenter presenter, RewardedAdPresenter.Listener listener) {
        listener.onClose(presenter);
    }
}
