/*
 * Each frame fills the view with the background colour, then draws the pulse and clears the
 * spotlight shape through it. Two ValueAnimators drive this and call invalidate on every update.
 * startTarget swaps in the target's overlay view and starts an opening shape animation plus an
 * endlessly repeating pulse. finishTarget stops the pulse and runs the shape back from 1 to 0, and
 * the caller's listener receives the end of that animation. Highlight calls these in turn, so one
 * target at most is shown.
 */
package app.highlight

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.widget.FrameLayout

/**
 * Dims the window except a spotlight around the current target, pulses around it and shows the
 * target's overlay view on top.
 */
class HighlightView(context: Context, backgroundColor: Int) : FrameLayout(context) {
    private val backgroundPaint = Paint().apply { color = backgroundColor }
    /**
     * CLEAR erases the dim background's pixels inside the shape instead of painting over them.
     */
    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private val effectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var target: HighlightTarget? = null
    private var shapeAnimator: ValueAnimator? = null
    private var effectAnimator: ValueAnimator? = null

    init {
        // FrameLayout skips onDraw by default; without this call the dim layer and the spotlight
        // are never drawn.
        setWillNotDraw(false)
        // the spotlight is cleared in an offscreen layer, so the window shows through it
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // taps on the dimmed screen don't reach the views below
        isClickable = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
        val target = target ?: return
        // The pulse is drawn before the shape is cleared, so the clear also erases the part of the
        // ring that lies inside the spotlight.
        effectAnimator?.let { target.effect?.draw(canvas, target.anchor, it.animatedValue as Float, effectPaint) }
        shapeAnimator?.let { target.shape.draw(canvas, target.anchor, it.animatedValue as Float, shapePaint) }
    }

    fun startTarget(target: HighlightTarget, duration: Long, interpolator: TimeInterpolator) {
        // Drops the previous target's overlay view before adding the new one.
        removeAllViews()
        target.overlay?.let { addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) }
        this.target = target
        shapeAnimator = animate(0f, 1f, duration, interpolator)
        effectAnimator = target.effect?.let {
            animate(0f, 1f, it.duration, interpolator).apply { repeatCount = ValueAnimator.INFINITE }
        }
        shapeAnimator?.start()
        effectAnimator?.start()
    }

    fun finishTarget(duration: Long, interpolator: TimeInterpolator, listener: Animator.AnimatorListener) {
        effectAnimator?.cancel()
        effectAnimator = null
        // Stops an opening that is still running, so only the closing animation updates the view.
        shapeAnimator?.cancel()
        shapeAnimator = animate(1f, 0f, duration, interpolator).apply { addListener(listener) }
        shapeAnimator?.start()
    }

    private fun animate(from: Float, to: Float, duration: Long, interpolator: TimeInterpolator) =
        ValueAnimator.ofFloat(from, to).apply {
            this.duration = duration
            this.interpolator = interpolator
            addUpdateListener { invalidate() }
        }
}
