/*
 * Draws a translucent overlay across the whole view with a circular hole in it, plus a stroked
 * outline around that hole. The circle is centred in the view, and its radius comes from the size
 * ratio. setSizeRatio must run before refreshCircle or animateTo can work, because it supplies the
 * ratio and builds the first circle. Every change replaces the circle value, and updateShapes then
 * rebuilds both paths from it before the view redraws.
 */
package com.bribetra.dot.face.commons.ui.newarchitecture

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
import com.bribetra.dot.image.ImageSize
import com.bribetra.dot.image.resolveShorterSide
import com.bribetra.dot.support.WeightedPoint
import com.bribetra.dot.ui.R

class PlaceholderView(context: Context, attr: AttributeSet) : View(context, attr) {

    private val strokeColor = ContextCompat.getColor(context, R.color.dot_placeholder)
    private val highlightColor = ContextCompat.getColor(context, R.color.dot_placeholder_candidate_selection)
    private val strokeWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        3f,
        resources.displayMetrics
    )
    /**
     * A 3dp stroke becomes about 4dp when highlighted.
     */
    private val highlightStrokeWidth = strokeWidth * 1.33f

    private val circlePath = Path()
    private val strokePaint = createStrokePaint()
    /**
     * The weight is used as the radius. Reading this before refreshCircle has run throws, because
     * it is lateinit.
     */
    private lateinit var circle: WeightedPoint
    private var sizeRatio: Double? = null

    private val overlayPath = Path()
    private val overlayPaint = createOverlayPaint()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The overlay is drawn first so the outline stays on top of the dimmed area.
        canvas.drawPath(overlayPath, overlayPaint)

        canvas.drawPath(circlePath, strokePaint)
    }

    private fun updateShapes() {
        updateCirclePath(circle)
        rebuildOverlay(circle)
    }

    /**
     * Recentres and resizes from the current width and height, which discards any offset or scale
     * left by animateTo.
     */
    fun refreshCircle() {
        circle = createCircle(ImageSize(width, height))
        updateShapes()
    }

    /**
     * The path is reset first so that earlier circles don't build up. The rectangle is clockwise
     * and the circle counter-clockwise, so under the default nonzero fill the circle's area is
     * left unfilled.
     */
    private fun rebuildOverlay(circle: WeightedPoint) {
        overlayPath.reset()
        addOverlayRect()
        addOverlayCircle(circle)
    }

    private fun updateCirclePath(circle: WeightedPoint) {
        circlePath.reset()
        circlePath.addCircle(circle.point.x, circle.point.y, circle.weight, Path.Direction.CW)
    }

    private fun addOverlayRect() {
        overlayPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
    }

    // Counter-clockwise circle cuts a hole out of the overlay rectangle.
    private fun addOverlayCircle(circle: WeightedPoint) {
        overlayPath.addCircle(circle.point.x, circle.point.y, circle.weight, Path.Direction.CCW)
    }

    private fun createCircle(size: ImageSize): WeightedPoint {
        val center = PointFloat(size.width / 2f, size.height / 2f)
        // Throws if no ratio is set. For example, if resolveShorterSide gives 400 and the ratio is
        // 0.8, the radius is 400 × 0.4 = 160.
        val weight = size.resolveShorterSide().toFloat() * (sizeRatio!! / 2).toFloat()
        return WeightedPoint(center, weight)
    }

    private fun createStrokePaint(): Paint {
        return Paint().apply {
            color = strokeColor
            style = Paint.Style.STROKE
            strokeWidth = this@PlaceholderView.strokeWidth
            strokeCap = Paint.Cap.SQUARE
            flags = Paint.ANTI_ALIAS_FLAG
        }
    }

    private fun createOverlayPaint(): Paint {
        return Paint().apply {
            color = ContextCompat.getColor(this@PlaceholderView.context, R.color.dot_placeholder_overlay)
        }
    }

    /**
     * The radius and both centre coordinates animate together over the same duration, starting
     * from the circle as it is at call time. Only the radius listener rebuilds the paths and
     * invalidates, so the centre changes show up on that listener's next frame.
     */
    fun animateTo(scale: Float, dx: Float, dy: Float, duration: Long) {
        val animator = AnimatorSet()

        animator.playTogether(
            ValueAnimator.ofFloat(circle.weight, circle.weight * scale).apply {
                addUpdateListener {
                    setWeight(it.animatedValue as Float)
                    updateShapes()
                    postInvalidateOnAnimation()
                }
            }
        )

        animator.playTogether(
            ValueAnimator.ofFloat(circle.point.x, circle.point.x + dx).apply {
                addUpdateListener {
                    setCenterX(it.animatedValue as Float)
                }
            }
        )

        animator.playTogether(
            ValueAnimator.ofFloat(circle.point.y, circle.point.y + dy).apply {
                addUpdateListener {
                    setCenterY(it.animatedValue as Float)
                }
            }
        )

        animator.duration = duration
        animator.start()
    }

    fun setSizeRatio(sizeRatio: Double, highlighted: Boolean) {
        applySizeRatio(sizeRatio)
        // Highlighting switches to a different colour and a thicker stroke.
        strokePaint.color = if (highlighted) highlightColor else strokeColor
        strokePaint.strokeWidth = if (highlighted) highlightStrokeWidth else strokeWidth
        // Needed even when the ratio is unchanged, because applySizeRatio then skips the refresh
        // while the paint may still have changed.
        invalidate()
    }

    private fun applySizeRatio(sizeRatio: Double) {
        // An equal ratio keeps the current circle, including any animated position.
        if (this.sizeRatio != sizeRatio) {
            this.sizeRatio = sizeRatio
            refreshCircle()
        }
    }

    private fun setWeight(weight: Float) {
        circle = WeightedPoint(circle.point, weight)
    }

    private fun setCenterX(x: Float) {
        circle = WeightedPoint(PointFloat(x, circle.point.y), circle.weight)
    }

    private fun setCenterY(y: Float) {
        circle = WeightedPoint(PointFloat(circle.point.x, y), circle.weight)
    }
}
