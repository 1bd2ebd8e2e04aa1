// Stand-in for the Smaato SDK (SDK not served): the view attach listener of one interstitial image presenter.
package com.smaato.sdk.image.ad;

public final class InterstitialImageAttachListener {
    public final InterstitialImageAdPresenter presenter;

    public InterstitialImageAttachListener(InterstitialImageAdPresenter presenter) {
        this.presenter = presenter;
    }
}
