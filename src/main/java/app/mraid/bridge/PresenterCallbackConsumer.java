/*
 * Wraps a MraidPresenterImpl as a Consumer, so one of two static presenter methods, chosen by the
 * action code at construction, receives each value passed to accept.
 */
package app.mraid.bridge;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class PresenterCallbackConsumer implements Consumer {
    // Selects which presenter callback accept() forwards to
    public final int action;

    public final MraidPresenterImpl presenter;

    public PresenterCallbackConsumer(MraidPresenterImpl mraidPresenterImpl, int action) {
        this.action = action;
        this.presenter = mraidPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        // Action 0 casts the argument to Whatever and calls onLoaded. Any other action casts it to
        // RichMediaAdContentView and calls detachView, which is the reverse pairing of types from
        // PresenterAdViewConsumer.
        switch (this.action) {
            case 0:
                MraidPresenterImpl.onLoaded(this.presenter, (Whatever) obj);
                return;
            default:
                MraidPresenterImpl.detachView(this.presenter, (RichMediaAdContentView) obj);
                return;
        }
    }
}
