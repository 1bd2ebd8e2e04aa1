// Stand-in for the Smaato SDK's InterstitialAdPresenter (SDK not served).
package com.smaato.sdk.core.ad;

public interface InterstitialAdPresenter extends AdPresenter {
    void onCloseClicked();

    default void onError() {
    }

    interface Listener extends AdPresenter.Listener {
        void onOpen(AdPresenter adPresenter);

        void onAdClicked(AdPresenter adPresenter);

        void onAdUnload(AdPresenter adPresenter);

        void onClose(AdPresenter adPresenter);
    }
}
