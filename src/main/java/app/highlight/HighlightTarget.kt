/*
 * Holds one highlight step: the point the spotlight centres on, its TargetShape, an optional
 * PulseEffect and an optional view laid over the whole overlay. Builder starts from a radius-100
 * circle at the origin with no effect or overlay.
 */
package app.highlight

import android.graphics.PointF
import android.view.View
import app.effect.PulseEffect
import app.shape.CircleShape
import app.shape.TargetShape

/** One step of a highlight: the spotlight's centre and shape, its pulse, and the view shown over it. */
class HighlightTarget(val anchor: PointF, val shape: TargetShape, val effect: PulseEffect?, val overlay: View?) {

    /** The parts of a target while they are set. */
    class Builder {
        var anchor = PointF(0f, 0f)
        var shape: TargetShape = CircleShape(100f)
        var effect: PulseEffect? = null
        var overlay: View? = null
    }
}
