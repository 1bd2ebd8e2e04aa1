/*
 * Copies the animator's current value into the loading view's progress on every frame and
 * invalidates the view, so it redraws at the new step. The cast requires an animator that produces
 * Float values.
 */
package anim;

import android.animation.ValueAnimator;

import com.welnedor.android.converto.widget.AnimLoadingView;

/**
 * Moves the loading dots on with the animator and redraws them.
 */
public final class AnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimLoadingView view;

    public AnimUpdateListener(AnimLoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.progress = (float) animation.getAnimatedValue();
        view.invalidate();
    }
}
