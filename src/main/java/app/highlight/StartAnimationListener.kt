/*
 * Bridges the overlay's fade-in animation to Highlight: its start tells the step listener that the
 * highlight began, and its end opens the first target through setValue(0).
 */
package app.highlight

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Listens to the overlay's fade-in: reports the start, then shows the first target. */
class StartAnimationListener(private val highlight: Highlight) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        highlight.listener?.onStarted()
    }

    override fun onAnimationEnd(animation: Animator) {
        highlight.setValue(0)
    }
}
