/*
 * Forwards the interactor's impression signal to the presenter's listener by using a
 * ListenerNotifier of kind 1, which calls onAdImpressed. When presenter.listener is null, nothing
 * is sent.
 */
package app.image.callbacks;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.image.ad.ImageAdInteractor;
import com.smaato.sdk.image.ad.InterstitialImageAdPresenter;

public final class ImpressionCallback implements ImageAdInteractor.Callback {
    public final InterstitialImageAdPresenter presenter;

    public ImpressionCallback(InterstitialImageAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onImpressionTriggered() {
        Objects.onNotNull(presenter.listener, new ListenerNotifier(presenter, 1));
    }
}
