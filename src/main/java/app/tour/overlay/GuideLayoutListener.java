/*
 * Retries showing a spotlight sequence on every global layout pass of the root view. It
 * unregisters itself the first time showWhenReady succeeds, so that success starts the sequence
 * only once.
 */
package app.tour.overlay;

import android.view.View;
import android.view.ViewTreeObserver;

public final class GuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SpotlightSequence sequence;
    public final SpotlightSequence.ShowCallback callback;
    public final int[] targetIds;
    public final View rootView;

    public GuideLayoutListener(SpotlightSequence spotlightSequence, View view, SpotlightSequence.ShowCallback showCallback, int[] targetIds) {
        this.sequence = spotlightSequence;
        this.rootView = view;
        this.callback = showCallback;
        this.targetIds = targetIds;
    }

    @Override
    public final void onGlobalLayout() {
        if (this.sequence.showWhenReady(this.rootView, this.callback, this.targetIds)) {
            // Removal happens only on success; while showWhenReady returns false, the listener
            // stays and runs on each later layout.
            this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
