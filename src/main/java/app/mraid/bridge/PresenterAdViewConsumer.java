/*
 * Wraps a MraidPresenterImpl as a Consumer, so a presenter method can be passed where a Consumer
 * is expected. The action code fixes which static presenter method receives each value.
 */
package app.mraid.bridge;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class PresenterAdViewConsumer implements Consumer {
    // Selects which presenter callback accept() forwards to
    public final int action;

    public final MraidPresenterImpl presenter;

    public PresenterAdViewConsumer(MraidPresenterImpl mraidPresenterImpl, int action) {
        this.action = action;
        this.presenter = mraidPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        // Action 0 expects a RichMediaAdContentView and calls attachView. Any other action expects
        // a Whatever and calls onCollapsed, so the argument type must fit the action or the cast
        // throws.
        switch (this.action) {
            case 0:
                MraidPresenterImpl.attachView(this.presenter, (RichMediaAdContentView) obj);
                return;
            default:
                MraidPresenterImpl.onCollapsed(this.presenter, (Whatever) obj);
                return;
        }
    }
}
