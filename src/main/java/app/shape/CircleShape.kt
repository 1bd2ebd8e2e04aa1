/*
 * The spotlight as a circle whose radius scales with value: radius 100 at value 0.5 draws radius
 * 50.
 */
package app.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

class CircleShape(private val radius: Float) : TargetShape {
    override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
        canvas.drawCircle(point.x, point.y, radius * value, paint)
    }
}
