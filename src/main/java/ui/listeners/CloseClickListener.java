package ui.listeners;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.widget.ClosableView;
import com.smaato.sdk.richmedia.widget.ResizeManager;

import callbacks.AdCallbackDispatcher;

/**
 * Hands close clicks on to the resize manager.
 */
public final class CloseClickListener implements ClosableView.OnCloseClickListener {

    public final ResizeManager resizeManager;

    public CloseClickListener(ResizeManager resizeManager) {
        this.resizeManager = resizeManager;
    }

    @Override
    public final void onCloseClick() {
        // Dispatch code 21 runs only when resizeManager.listener is non-null; otherwise the click has no
        // effect.
        Objects.onNotNull(resizeManager.listener, new AdCallbackDispatcher(resizeManager, 21));
    }
}
