/*
 * A custom view that dims its whole area with an overlay and leaves a circular hole, outlined by a
 * stroked ring. setup must run first: it stores the radius ratio, and createCircle dereferences it
 * with !!. After that, the circle field is the only geometry state, and updateShapes rebuilds both
 * paths from it. The style methods change only the ring's paint, and animateCircle moves or
 * resizes the circle and repaints each frame.
 */
package com.bribetra.dot.face.commons.ui

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.bribetra.dot.core.geometry.PointFloat
import com.bribetra.dot.support.WeightedPoint
import com.bribetra.dot.ui.R

class PlaceholderView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    companion object {
        private const val STROKE_WIDTH_DP = 3f
        private const val SCALE_FACTOR = 1.33f

        /**
         * Only this listener rebuilds the paths and schedules a redraw. The x and y listeners just
         * update the circle, so the paths pick up a new center the next time this listener runs.
         */
        private fun animateCircleRadius(placeholderView: PlaceholderView, animation: ValueAnimator) {
            placeholderView.setCircleRadius(animation.animatedValue as Float)
            placeholderView.updateShapes()
            placeholderView.postInvalidateOnAnimation()
        }

        private fun animateCircleX(placeholderView: PlaceholderView, animation: ValueAnimator) {
            placeholderView.setCircleX(animation.animatedValue as Float)
        }

        private fun animateCircleY(placeholderView: PlaceholderView, animation: ValueAnimator) {
            placeholderView.setCircleY(animation.animatedValue as Float)
        }
    }

    private var radiusRatio: Double? = null

    private val placeholderColor = ContextCompat.getColor(context, R.color.dot_placeholder)
    private val candidateColor = ContextCompat.getColor(context, R.color.dot_placeholder_candidate_selection)

    private val strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            STROKE_WIDTH_DP,
            resources.displayMetrics
    )
    /**
     * For example, on a screen with density 2, the stroke is 6 px and the candidate stroke is 7.98
     * px.
     */
    private val candidateStrokeWidth = strokeWidth * SCALE_FACTOR

    private val circlePath = Path()
    /**
     * Assigned only by resetCircle and the setCircle* setters. Touching it before setup has run
     * throws.
     */
    private lateinit var circle: WeightedPoint
    private val circlePaint = createStrokePaint()

    private val overlayPath = Path()
    private val overlayPaint = createOverlayPaint()

    fun setup(radiusRatio: Double) {
        this.radiusRatio = radiusRatio

        resetCircle()
    }

    fun resetStyle() {
        circlePaint.color = placeholderColor
        circlePaint.strokeWidth = strokeWidth
        // Changing a Paint does not trigger a redraw by itself, so invalidate is needed to show
        // the new style.
        invalidate()
    }

    fun resetCircle() {
        // Uses the current width and height, so calling this before layout gives a zero-radius
        // circle at the origin.
        circle = createCircle(width, height)
        updateShapes()
    }

    private fun createCircle(width: Int, height: Int): WeightedPoint {
        val center = PointFloat(width / 2f, height / 2f)
        // The radius depends only on the width. For example, a width of 1000 and a ratio of 0.6
        // give a radius of 300, centered in the view.
        val radius = (width * (radiusRatio!! / 2)).toFloat()
        return WeightedPoint(center, radius)
    }

    private fun createStrokePaint(): Paint {
        return Paint().apply {
            color = placeholderColor
            style = Paint.Style.STROKE
            strokeWidth = this@PlaceholderView.strokeWidth
            strokeCap = Paint.Cap.SQUARE
            flags = Paint.ANTI_ALIAS_FLAG
        }
    }

    private fun createOverlayPaint(): Paint {
        return Paint().apply {
            color = ContextCompat.getColor(context, R.color.dot_placeholder_overlay)
        }
    }

    private fun updateShapes() {
        setCirclePath(circle)
        setCircleShape(circle)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The overlay is drawn first, so the ring sits on top of the hole's edge.
        canvas.drawPath(overlayPath, overlayPaint)
        canvas.drawPath(circlePath, circlePaint)
    }

    private fun addViewRect() {
        overlayPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
    }

    // Overlay covers the whole view except for the circle cut out of it
    private fun setCircleShape(circle: WeightedPoint) {
        overlayPath.reset()
        addViewRect()
        addOverlayCircle(circle)
    }

    private fun setCirclePath(circle: WeightedPoint) {
        circlePath.reset()
        circlePath.addCircle(
                circle.point.x,
                circle.point.y,
                circle.weight,
                Path.Direction.CW
        )
    }

    private fun setCircleRadius(radius: Float) {
        circle = WeightedPoint(circle.point, radius)
    }

    private fun setCircleX(x: Float) {
        circle = WeightedPoint(PointFloat(x, circle.point.y), circle.weight)
    }

    private fun setCircleY(y: Float) {
        circle = WeightedPoint(PointFloat(circle.point.x, y), circle.weight)
    }

    private fun addOverlayCircle(circle: WeightedPoint) {
        overlayPath.addCircle(
                circle.point.x,
                circle.point.y,
                circle.weight,
                Path.Direction.CCW
        )
    }

    fun applyCandidateStyle() {
        circlePaint.color = candidateColor
        circlePaint.strokeWidth = candidateStrokeWidth
        invalidate()
    }

    /**
     * End values come from the circle at call time. For example, a radius of 300 with scale 1.2
     * animates to 360, and deltaX is added to the current x. All three animators share durationMs
     * and run together.
     */
    fun animateCircle(scale: Float, deltaX: Float, deltaY: Float, durationMs: Long) {
        AnimatorSet().apply {

            // Animate circle radius..
            val startRadius = circle.weight
            val endRadius = circle.weight * scale
            playTogether(ValueAnimator.ofFloat(startRadius, endRadius)
                .apply { addUpdateListener { animateCircleRadius(this@PlaceholderView, it) } })

            // Animate circle x..
            val startX = circle.point.x
            val endX = circle.point.x + deltaX
            playTogether(ValueAnimator.ofFloat(startX, endX)
                .apply { addUpdateListener { animateCircleX(this@PlaceholderView, it) } })

            // Animate circle y..
            val startY = circle.point.y
            val endY = circle.point.y + deltaY
            playTogether(ValueAnimator.ofFloat(startY, endY)
                .apply { addUpdateListener { animateCircleY(this@PlaceholderView, it) } })

            duration = durationMs
        }.start()
    }

}
