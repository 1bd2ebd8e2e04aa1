// Stand-in for the Smaato SDK's RewardedAdPresenter (SDK not served).
package com.smaato.sdk.core.ad;

public interface RewardedAdPresenter extends AdPresenter {
    void onCloseClicked();

    interface Listener extends AdPresenter.Listener {
        void onClose(AdPresenter adPresenter);
    }
}
