package app.tour.overlay;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Retries showing the spotlight after each layout pass until the targets are ready.
 */
public final class GuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SpotlightSequence guide;
    public final SpotlightSequence.ShowCallback step;
    public final int[] targetIds;
    public final View targetView;

    public GuideLayoutListener(SpotlightSequence spotlightSequence, View view, SpotlightSequence.ShowCallback showCallback, int[] iArr) {
        this.guide = spotlightSequence;
        this.targetView = view;
        this.step = showCallback;
        this.targetIds = iArr;
    }

    @Override
    public final void onGlobalLayout() {
        if (this.guide.showWhenReady(this.targetView, this.step, this.targetIds)) {
            // Unregistering on success keeps later layout passes from showing the guide again.
            this.targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
