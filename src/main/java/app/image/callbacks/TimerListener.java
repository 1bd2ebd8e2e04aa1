package app.image.callbacks;

import app.banner.bridge.ViewActionConsumer;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.notifier.Timer;
import com.smaato.sdk.image.ad.c_2;

/**
 * Timer callback that does no work itself; when time passes it hands presenter.i to RUN_TASK.
 */
public final class TimerListener implements Timer.Listener {
    public final c_2 presenter;

    public TimerListener(c_2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onTimePassed() {
        Objects.onNotNull(this.presenter.i, ViewActionConsumer.RUN_TASK);
    }
}
