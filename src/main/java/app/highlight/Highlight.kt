/*
 * Drives a step-by-step overlay. The constructor attaches the HighlightView to the container at
 * full size, and each setValue call animates the current target closed before it opens the next,
 * so steps never overlap. After the last target the view fades out, is removed, and the listener's
 * onEnded fires. StartAnimationListener makes the first setValue(0) call; Builder only carries
 * settings.
 */
package app.highlight

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.app.Activity
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import steps.StepCallback

/**
 * An overlay over [container] that steps through [targets]. [value] is the index of the target
 * shown, -1 before the first.
 */
class Highlight(
    private val view: HighlightView,
    private val targets: Array<HighlightTarget>,
    private val duration: Long,
    private val interpolator: TimeInterpolator,
    private val container: ViewGroup,
    val listener: StepCallback?
) {
    /**
     * Written only by setValue; -1 marks that no target has been opened yet, and it makes the next
     * setValue open a target at once with no closing animation.
     */
    @JvmField var value = -1

    init {
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** Closes the target shown and opens the one at [index]; past the last one the overlay goes. */
    fun setValue(index: Int) {
        if (value == -1) {
            value = index
            view.startTarget(targets[index], duration, interpolator)
            return
        }
        // index is captured here; value and the shown target change only when the closing
        // animation ends, so until then value still names the closing target.
        view.finishTarget(duration, interpolator, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Any index at or past targets.size ends the highlight. Example: with 3 targets,
                // setValue(3) after target 2 closes fades the overlay out and removes it.
                if (index < targets.size) {
                    value = index
                    view.startTarget(targets[index], duration, interpolator)
                } else {
                    finish()
                }
            }
        })
    }

    private fun finish() {
        val animator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f)
        animator.duration = duration
        animator.interpolator = interpolator
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                container.removeView(view)
                listener?.onEnded()
            }
        })
        animator.start()
    }

    /** The overlay's settings while they are set. */
    class Builder(val activity: Activity) {
        var targets: Array<HighlightTarget>? = null
        var listener: StepCallback? = null
        var backgroundColor = 0xCC000000.toInt()
        var duration = 500L
        var interpolator: TimeInterpolator = DecelerateInterpolator(2f)
    }
}
