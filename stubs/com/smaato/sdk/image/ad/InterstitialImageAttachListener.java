// Stand-in for the Smaato SDK (SDK not served): the view attach listener of one interstitial image presenter.
package com.smaato.sdk.image.ad;

public final class InterstitialImageAttachListener {
    public final InterstitialImageAdPresenter this$0;

    public InterstitialImageAttachListener(InterstitialImageAdPresenter presenter) {
        this.this$0 = presenter;
    }
}
