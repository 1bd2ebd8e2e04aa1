// Stand-in for the Smaato SDK's InterstitialVideoAdPresenter (SDK not served): a VAST interstitial that tells its listener it opened or closed.
package com.smaato.sdk.video.ad;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;

public class InterstitialVideoAdPresenter implements InterstitialAdPresenter {
    public boolean released;

    @Override
    public void release() {
        released = true;
    }

    @Override
    public void onCloseClicked() {
        release();
    }

    public static void notifyOpen(InterstitialVideoAdPresenter presenter, InterstitialAdPresenter.Listener listener) {
        listener.onOpen(presenter);
    }

    public static void notifyClose(InterstitialVideoAdPresenter presenter, InterstitialAdPresenter.Listener listener) {
        listener.onClose(presenter);
    }
}
