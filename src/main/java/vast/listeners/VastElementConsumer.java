/*
 * Wraps one of two VAST presenter actions in a Consumer, chosen by an int code, and keeps a shared
 * instance for each.
 */
package vast.listeners;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class VastElementConsumer implements Consumer {
    /**
     * Code 0 calls onVastElementRendered on a presenter listener.
     */
    public static final VastElementConsumer RENDERED_CONSUMER = new VastElementConsumer(0);
    /**
     * Code 1 calls detachView on a presenter.
     */
    public static final VastElementConsumer DETACH_CONSUMER = new VastElementConsumer(1);
    // Selects which callback accept() runs on its argument.
    public final int action;

    public VastElementConsumer(int action) {
        this.action = action;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object value) {
        switch (this.action) {
            case 0:
                ((VastElementPresenter.Listener) value).onVastElementRendered();
                return;
            // Any code other than 0 detaches, so the argument must be a VastElementPresenter or
            // the cast throws.
            default:
                ((VastElementPresenter) value).detachView();
                return;
        }
    }
}
