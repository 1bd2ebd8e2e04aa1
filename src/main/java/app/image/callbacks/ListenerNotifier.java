/*
 * Delivers one presenter event to a listener handed in through accept, so it fits callers such as
 * Objects.onNotNull that pass the listener only when one exists. The kind fixed at construction
 * picks the callback, and the presenter stored in ad is passed as its argument.
 */
package app.image.callbacks;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.image.ad.InterstitialImageAdPresenter;

import java.util.Objects;

public final class ListenerNotifier implements Consumer {
    // 0: close, 1: impression, otherwise: error
    public final int kind;
    public final InterstitialImageAdPresenter ad;

    public ListenerNotifier(InterstitialImageAdPresenter ad, int kind) {
        this.kind = kind;
        this.ad = ad;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                {
                    InterstitialAdPresenter.Listener listener = (InterstitialAdPresenter.Listener) value;
                    // A null ad throws NullPointerException here, so the listener is never called
                    // with a null presenter.
                    Objects.requireNonNull(ad);
                    listener.onClose(ad);
                    return;
                }
            case 1:
                {
                    // Kind 1 and the default still cast to InterstitialAdPresenter.Listener, so a
                    // listener that only implements AdPresenter.Listener fails the cast.
                    AdPresenter.Listener listener = (InterstitialAdPresenter.Listener) value;
                    Objects.requireNonNull(ad);
                    listener.onAdImpressed(ad);
                    return;
                }
            default:
                {
                    AdPresenter.Listener listener = (InterstitialAdPresenter.Listener) value;
                    Objects.requireNonNull(ad);
                    listener.onAdError(ad);
                    return;
                }
        }
    }
}
