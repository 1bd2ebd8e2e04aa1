/*
 * Turns a visibility report into ad state. Each onVisibilityHappen call sends an IMPRESSION event
 * to the presenter's interactor, and that interactor's state machine decides what follows.
 */
package app.image.callbacks;

import com.smaato.sdk.core.ad.AdStateMachine;
import com.smaato.sdk.core.tracker.VisibilityTrackerListener;
import com.smaato.sdk.image.ad.InterstitialImageAdPresenter;

public final class ImpressionListener implements VisibilityTrackerListener {
    public final InterstitialImageAdPresenter presenter;

    public ImpressionListener(InterstitialImageAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onVisibilityHappen() {
        this.presenter.interactor.onEvent(AdStateMachine.Event.IMPRESSION);
    }
}
