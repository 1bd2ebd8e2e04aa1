package app.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

/** The spotlight's outline around a target. */
interface TargetShape {
    /** Draws the shape centred on [point]; [value] grows from 0 to 1 as the spotlight opens. */
    fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint)
}
