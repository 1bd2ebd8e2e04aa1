package app.image.callbacks;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.image.ad.ImageAdInteractor;
import com.smaato.sdk.image.ad.c_2;

/**
 * Turns the interactor's impression trigger into an onAdImpressed call on the presenter's
 * listener, using ListenerNotifier kind 1.
 */
public final class ImpressionCallback implements ImageAdInteractor.Callback {
    public final c_2 presenter;

    public ImpressionCallback(c_2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onImpressionTriggered() {
        c_2 presenter = this.presenter;
        Objects.onNotNull(presenter.g, new ListenerNotifier(presenter, 1));
    }
}
