/*
 * Draws a 4-pixel stroked arc that grows clockwise from the top of the view as a progress value
 * animates from 0 to 100. animateProgress runs a ValueAnimator whose listener stores the value in
 * currentPercentage and invalidates the view. onDraw then recomputes the oval bounds and turns
 * that value into a sweep angle, so currentPercentage is the only state shared between the
 * animator and drawing.
 */
package com.ralvivel.consumer.views

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.ralvivel.consumer.resources.R

class CircularAnimatedView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private val ovalSpace = RectF()
    private val fillArcPaint: Paint
    private var currentPercentage = 0
    /**
     * With no context or resources the color is 0, which is fully transparent, so the arc draws
     * invisibly.
     */
    private val fillCircleColor: Int =
        if (context?.resources != null) {
            resources.getColor(R.color.primary, null)
        } else {
            0
        }

    init {
        fillArcPaint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            color = fillCircleColor
            strokeWidth = 4f
            strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onDraw(canvas: Canvas) {
        setSpace()
        drawArc(canvas)
    }

    private fun setSpace() {
        // An 8-pixel inset on each side keeps the stroke inside the view, and recomputing on every
        // draw picks up size changes.
        ovalSpace.set(8f, 8f, width.toFloat() - 8f, height.toFloat() - 8f)
    }

    private fun drawArc(canvas: Canvas) {
        val sweepAngle = getCurrentPercentageToFill()
        // A start of 270 degrees is the top of the oval, and a positive sweep runs clockwise.
        canvas.drawArc(ovalSpace, 270f, sweepAngle, false, fillArcPaint)
    }

    private fun getCurrentPercentageToFill(): Float {
        // The Double divider avoids integer division, so 45 gives 0.45 and then 162 degrees.
        val percentage = (currentPercentage / PERCENTAGE_DIVIDER)
        val angle = (ARC_FULL_ROTATION_DEGREE * percentage)
        return angle.toFloat()
    }

    fun animateProgress() {

        val percentage = PropertyValuesHolder.ofFloat(PERCENTAGE_VALUE_HOLDER, 0f, 100f)
        ValueAnimator().apply {
            setValues(percentage)
            duration = 500

            addUpdateListener {
                // Truncating to Int makes the arc advance in whole-percent steps.
                currentPercentage = (it.getAnimatedValue(PERCENTAGE_VALUE_HOLDER) as Float).toInt()
                invalidate()
            }
            start()
        }
    }

    companion object {
        const val ARC_FULL_ROTATION_DEGREE = 360
        const val PERCENTAGE_DIVIDER = 100.0
        const val PERCENTAGE_VALUE_HOLDER = "percentage"
    }
}
