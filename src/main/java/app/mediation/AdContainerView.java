/*
 * Wraps ad content in a FrameLayout that reports being attached to a window as a display and being
 * detached as a dismissal to an optional VisibilityListener.
 */
package app.mediation;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdContainerView extends FrameLayout {

    public interface VisibilityListener {
        void onDisplay();

        void onDismiss();
    }

    public VisibilityListener listener;

    public AdContainerView(Context context) {
        super(context);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onDisplay();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Replaces any earlier listener; with null, attach and detach report nothing, and each
     * re-attach after a removal reports onDisplay again.
     */
    public void setCallback(VisibilityListener callback) {
        listener = callback;
    }

}
