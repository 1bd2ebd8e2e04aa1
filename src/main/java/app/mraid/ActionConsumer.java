/*
 * Adapts a stored string and a kind code to the Smaato SDK Consumer interface: accept casts its
 * argument to the type that kind expects and passes it, with the string, to one fixed MRAID or
 * VAST handler.
 */
package app.mraid;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class ActionConsumer implements Consumer {
    public final int kind;
    public final String value;

    @Override
    public final void accept(final Object param) {
        // The argument's type must match the kind or the cast throws ClassCastException; for
        // example, kind 4 with a RichMediaWebView.Callback calls its onUrlClicked with the value,
        // and any kind above 5 goes to VastElementView.notifyClicked.
        switch (this.kind) {
            case 0: {
                MraidJsMethods.openUrl(this.value, (BiConsumer)param);
                break;
            }
            case 1: {
                MraidJsMethods.playVideoUrl(this.value, (BiConsumer)param);
                break;
            }
            case 2: {
                MraidInteractor.notifyOpen(this.value, (MraidInteractor.Callback)param);
                break;
            }
            case 3: {
                ((Consumer)param).accept(this.value);
                break;
            }
            case 4: {
                ((RichMediaWebView.Callback)param).onUrlClicked(this.value);
                break;
            }
            case 5: {
                VastElementPresenterImpl.notifyClicked(this.value, (VastElementPresenter.Listener)param);
                break;
            }
            default: {
                VastElementView.notifyClicked(this.value, (VastElementPresenter)param);
                break;
            }
        }
    }

    /**
     * Arguments come as (value, kind), the reverse of the field order.
     */
    public ActionConsumer(final String value, final int kind) {
        this.kind = kind;
        this.value = value;
    }
}
