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

    public static void e(InterstitialVideoAdPresenter presenter, InterstitialAdPresenter.Listener listener) {
        listener.onOpen(presenter);
    }

    public static void f(InterstitialVideoAdPresenter presenter, InterstitialAdPresenter.Listener listener) {
        listener.onClose(presenter);
    }
}
