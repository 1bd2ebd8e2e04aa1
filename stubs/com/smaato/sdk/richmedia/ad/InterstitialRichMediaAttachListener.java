// Stand-in for the Smaato SDK (SDK not served): the view attach listener of one interstitial rich media presenter.
package com.smaato.sdk.richmedia.ad;

public final class InterstitialRichMediaAttachListener {
    public final InterstitialRichMediaAdPresenter presenter;

    public InterstitialRichMediaAttachListener(InterstitialRichMediaAdPresenter presenter) {
        this.presenter = presenter;
    }
}
