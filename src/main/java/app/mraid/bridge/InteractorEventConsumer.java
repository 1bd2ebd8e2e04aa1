/*
 * Adapts a MraidInteractor to the Consumer interface, so one class can act as the callback for two
 * different interactor methods, chosen by the action code given at construction.
 */
package app.mraid.bridge;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class InteractorEventConsumer implements Consumer {
    // 0 forwards to handleAddEventListener, anything else to handlePlayVideo
    public final int action;

    public final MraidInteractor interactor;

    public InteractorEventConsumer(MraidInteractor mraidInteractor, int action) {
        this.action = action;
        this.interactor = mraidInteractor;
    }

    @Override
    public final void accept(Object obj) {
        // Both targets receive the argument cast to String, so a value of any other type throws
        // ClassCastException.
        switch (this.action) {
            case 0:
                this.interactor.handleAddEventListener((String) obj);
                return;
            default:
                this.interactor.handlePlayVideo((String) obj);
                return;
        }
    }
}
