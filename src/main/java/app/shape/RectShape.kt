/*
 * The spotlight as a rectangle centred on the point and scaled by value; the constructor takes
 * height first. Example: height 40, width 100 and value 0.5 span 50 by 20.
 */
package app.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

class RectShape(private val height: Float, private val width: Float) : TargetShape {
    override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
        val halfWidth = width * value / 2
        val halfHeight = height * value / 2
        canvas.drawRect(point.x - halfWidth, point.y - halfHeight, point.x + halfWidth, point.y + halfHeight, paint)
    }
}
