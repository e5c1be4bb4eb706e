/*
 * Draws a stroked circle that marks a detection over the view. setPosition turns a normalized
 * center and size ratio into pixel coordinates using the view's current width and height, rebuilds
 * the path and requests a redraw. onDraw only strokes the last built path, so nothing appears
 * until setPosition is called.
 */
package com.bribetra.dot.face.commons.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import com.bribetra.dot.core.geometry.PointDouble
import com.bribetra.dot.core.geometry.PointFloat
import com.bribetra.dot.support.WeightedPoint
import com.bribetra.dot.ui.R

class DetectionView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    companion object {
        private const val strokeWidthDp = 1.5f
    }

    private val highlightColor: Int = ContextCompat.getColor(context, R.color.dot_detection_layer)
    private val strokeWidth: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidthDp, resources.displayMetrics)

    private val path = Path()
    /**
     * Declared after highlightColor and strokeWidth because property initializers run in order,
     * and createPaint reads both.
     */
    private val paint: Paint = createPaint()

    private var detection: WeightedPoint? = null

    private fun createPaint(): Paint {
        return Paint().apply {
            color = highlightColor
            style = Paint.Style.STROKE
            strokeWidth = this@DetectionView.strokeWidth
            strokeCap = Paint.Cap.SQUARE
            flags = Paint.ANTI_ALIAS_FLAG
        }
    }

    /**
     * Needs a laid-out view: before layout the width and height are zero, so the circle collapses
     * onto the origin.
     */
    fun setPosition(center: PointDouble, sizeRatio: Double) {
        detection = createDetection(center, sizeRatio)

        buildPath()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawPath(path, paint)
    }

    private fun buildPath() {
        path.reset()

        val detection = detection!!

        path.addCircle(detection.point.x, detection.point.y, detection.weight, Path.Direction.CW)
    }

    /**
     * The radius is half the ratio times the view width, so a width of 400 with a ratio of 0.5
     * gives a radius of 100.
     */
    private fun createDetection(center: PointDouble, sizeRatio: Double): WeightedPoint {
        return WeightedPoint(
            PointFloat(
                (center.x * width).toFloat(),
                (center.y * height).toFloat()
            ),
            (width * (sizeRatio / 2.0)).toFloat()
        )
    }
}
