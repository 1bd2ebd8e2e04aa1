/*
 * Draws one frame of a repeating ring around a point; HighlightView animates value from 0 to 1
 * over each duration and passes it in.
 */
package app.effect

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

/** A ring that grows from [radius] to [maxRadius] in [color] and fades out, over and over. */
class PulseEffect(private val radius: Float, private val maxRadius: Float, private val color: Int) {
    val duration = 1000L

    /** [value] runs from 0 to 1 in each pulse. */
    fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
        paint.color = color
        paint.alpha = ((1 - value) * 255).toInt()
        // Alpha is set after color, because setting color also replaces the alpha. Example: radius
        // 10, maxRadius 50 and value 0.25 draw radius 20 at alpha 191.
        canvas.drawCircle(point.x, point.y, radius + (maxRadius - radius) * value, paint)
    }
}
