package app.image.callbacks;

import app.banner.bridge.ViewActionConsumer;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.notifier.Timer;
import com.smaato.sdk.image.ad.InterstitialImageAdPresenter;

/**
 * Timer callback that does no work itself; when time passes it hands presenter.timerAction to RUN_TASK.
 */
public final class TimerListener implements Timer.Listener {
    public final InterstitialImageAdPresenter presenter;

    public TimerListener(InterstitialImageAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onTimePassed() {
        Objects.onNotNull(this.presenter.timerAction, ViewActionConsumer.RUN_TASK);
    }
}
