/*
 * Builds and starts a spotlight tour over views in a root layout once they have been laid out.
 * showWhenReady caches each requested view as soon as it has a nonzero width, and it returns false
 * until every id is cached, so the caller must call it again. For each guide step with a cached
 * view, it then builds a hint view, a shape and a pulse effect, and gathers the targets under one
 * shared GuideState. Finally it creates a Highlight over the window's decor view and fades it in.
 * The cache persists between calls.
 */
package app.tour.overlay

import android.animation.ObjectAnimator
import android.graphics.PointF
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.callback.CallbackAdapter
import app.effect.PulseEffect
import app.highlight.Highlight
import app.highlight.HighlightTarget
import app.highlight.HighlightView
import app.highlight.StartAnimationListener
import app.shape.CircleShape
import app.shape.RectShape
import app.shape.TargetShape
import store.GuideStore
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.max

class SpotlightSequence {

    /**
     * Maps view ids to laid-out views. Nothing here clears it, so entries from earlier calls stay.
     */
    @JvmField var viewCache = HashMap<Int, View>()
    /**
     * Only ever set to false here, when a tour starts.
     */
    @JvmField var running = false

    fun showWhenReady(rootView: View, callback: ShowCallback, vararg viewIds: Int): Boolean {
        for (id in viewIds) {
            if (!viewCache.containsKey(id)) {
                rootView.findViewById<View>(id)?.also {
                    // A view with zero width is not cached, so it is looked up again on the next
                    // call.
                    if (it.width > 0) {
                        // layout complete
                        viewCache[id] = it
                    }
                }
            }
        }

        // Ids that appear twice in viewIds fill only one cache slot, so such a call always returns
        // false.
        if (viewCache.size != viewIds.size) {
            // The size of the whole cache is compared, so entries left from an earlier call with
            // other ids also change the count.
            return false
        }
        running = false
        val views = viewCache
        // the callback carries the guide whose steps get highlighted
        val guide = (callback as CallbackAdapter).receiver as GuideBuilder
        val builder = Highlight.Builder(guide.activity)
        val tourTargets = ArrayList<GuideNextClickListener>()
        for (step in guide.steps) {
            // A step whose view is not cached gets no target.
            val anchorView = views[step.viewId] ?: continue
            val location = IntArray(2)
            val width = anchorView.width
            val height = anchorView.height
            anchorView.getLocationInWindow(location)
            val widthF = width.toFloat()
            // The center is in window coordinates. For example, a 200x80 view at (100, 400) gives
            // a center of (200, 440).
            val centerX = widthF / 2.0f + location[0]
            val heightF = height.toFloat()
            val centerY = heightF / 2.0f + location[1]
            val tipView = GuideHintView(guide.activity)
            tipView.textView.setText(step.textRes)
            val tipLocation = IntArray(2)
            anchorView.getLocationInWindow(tipLocation)
            if (tipLocation[1] > tipView.screenHeight / 2) {
                // view sits in the lower half: show the tip above it
                tipView.textView.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                // Bottom padding equals the distance from the view's top to the screen bottom. For
                // example, with a screen height of 2000 and a top of 1500 the padding is 500, so
                // the text ends at the view's top edge.
                tipView.setPadding(0, 0, 0, tipView.screenHeight - tipLocation[1])
            } else {
                tipView.textView.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                // Top padding equals the view's bottom edge. For example, a top of 300 and a
                // height of 80 give 380, so the text starts just below the view.
                tipView.setPadding(0, anchorView.height + tipLocation[1], 0, 0)
            }
            val shapeType = step.shapeType
            val tourTarget = GuideNextClickListener()
            tourTarget.context = tipView.context
            tipView.setOnClickListener(tourTarget)
            tourTarget.targetBuilder.overlay = tipView
            tourTarget.targetBuilder.anchor = PointF(centerX, centerY)
            // Uses 0.6 of the larger side. For example, a 200x80 view gives a radius of 120.
            val radius = max(heightF, widthF) * 0.6f
            // shapeType 1 gives a rectangle whose height is stretched by 1.2. Any other value
            // gives a circle.
            val shape: TargetShape = if (shapeType == 1) RectShape(heightF * 1.2f, widthF) else CircleShape(radius)
            // fallback when the app has no colorPrimary color resource
            var color = 0xFF15AAFF.toInt()
            val context = tourTarget.context
            if (context != null) {
                // getIdentifier returns 0 when no such resource exists.
                val identifier = context.resources.getIdentifier("colorPrimary", "color", context.packageName)
                if (identifier != 0) {
                    color = context.resources.getColor(identifier)
                }
            }
            val targetBuilder = tourTarget.targetBuilder
            // The pulse grows from the shape's radius to twice that radius.
            targetBuilder.effect = PulseEffect(radius, radius * 2.0f, color)
            targetBuilder.shape = shape
            tourTarget.target = HighlightTarget(targetBuilder.anchor, targetBuilder.shape, targetBuilder.effect, targetBuilder.overlay)
            step.callback = tourTarget
            tourTarget.store = GuideStore(guide, step)
            tourTargets.add(tourTarget)
        }
        // A single controller is shared by every target, so all steps run through one GuideState.
        val controller = GuideState()
        val targets = ArrayList<HighlightTarget>()
        for (tourTarget in tourTargets) {
            tourTarget.controller = controller
            targets.add(tourTarget.target)
        }
        controller.listener = GuideCallbackAdapter(controller)
        // Throws IllegalArgumentException when no step's viewId was cached, for example when the
        // steps use ids other than the viewIds passed in.
        require(targets.isNotEmpty()) { "targets should not be empty. " }
        builder.targets = targets.toTypedArray()
        builder.listener = controller.listener
        val highlightView = HighlightView(builder.activity, builder.backgroundColor)
        val targetArray = requireNotNull(builder.targets) { "targets should not be null. " }
        val container = builder.activity.window.decorView as ViewGroup
        val duration = builder.duration
        val interpolator = builder.interpolator
        val highlight = Highlight(highlightView, targetArray, duration, interpolator, container, builder.listener)
        controller.highlight = highlight
        // No target is current before the fade-in starts.
        controller.current = null
        val startListener = StartAnimationListener(highlight)
        // fade the overlay in
        val animator = ObjectAnimator.ofFloat(highlightView, "alpha", 0.0f, 1.0f)
        animator.duration = duration
        animator.interpolator = interpolator
        animator.addListener(startListener)
        animator.start()
        return true
    }

    /**
     * The interface has no members. showWhenReady still requires the passed instance to be a
     * CallbackAdapter.
     */
    interface ShowCallback

}
