/*
 * Draws the same clockwise progress arc as a plain stroked view, plus a filled circle in the same
 * color that fades in near the end. animateProgress animates the arc value from 0 to 100. Once the
 * value passes 75, it starts a second animator that raises alphaCurrentPercentage from 0 to 255.
 * Both animators write fields that onDraw reads, and both call invalidate, so each frame shows
 * their latest values. Because the fade begins partway through, it can keep running after the arc
 * has finished.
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

class CircularFilledAnimatedView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private val ovalSpace = RectF()
    private val fillArcPaint: Paint
    private var currentPercentage = 0
    private var alphaCurrentPercentage = 0
    /**
     * With no context or resources the color is 0, which is transparent, so neither the arc nor
     * the circle is visible.
     */
    private val fillCircleColor: Int = if (context?.resources != null) { resources.getColor(
        R.color.primary, null) } else { 0 }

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
        drawCircle(canvas)
        // The circle is drawn first so the arc stroke paints over its edge.
        drawArc(canvas)
    }

    private fun setSpace() {
        ovalSpace.set(8f, 8f, width.toFloat() - 8f, height.toFloat() - 8f)
    }

    private fun drawCircle(canvas: Canvas) {

        // A fresh Paint is built on each draw so that its alpha always matches the latest
        // alphaCurrentPercentage.
        val fillPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = fillCircleColor
            alpha = alphaCurrentPercentage
        }
        // The radius is half the oval's height, so in a view wider than it is tall, the circle
        // fits the height and not the width.
        canvas.drawCircle(ovalSpace.centerX(), ovalSpace.centerY(), ovalSpace.height()/2, fillPaint)
    }

    private fun drawArc(canvas: Canvas) {
        val sweepAngle = getCurrentPercentageToFill()
        canvas.drawArc(ovalSpace, 270f, sweepAngle, false, fillArcPaint)
    }

    private fun getCurrentPercentageToFill(): Float {
        val percentage = (currentPercentage / PERCENTAGE_DIVIDER)
        val angle = (ARC_FULL_ROTATION_DEGREE * percentage)
        return angle.toFloat()
    }

    fun animateProgress() {

        val percentage = PropertyValuesHolder.ofFloat(PERCENTAGE_VALUE_HOLDER, 0f, 100f)
        // This flag is local and is captured by the listener, so every call to animateProgress
        // gets its own flag and triggers exactly one fade.
        var fadeStarted = false
        ValueAnimator().apply {
            setValues(percentage)
            duration = 500

            addUpdateListener {
                currentPercentage = (it.getAnimatedValue(PERCENTAGE_VALUE_HOLDER) as Float).toInt()
                invalidate()
                // The fill starts fading in after the arc passes 75 percent, i.e. 270 degrees.
                // The fade is started only once per progress animation.
                if (currentPercentage > 75 && !fadeStarted) {
                    fadeStarted = true
                    fadeInCircle()
                }
            }
            start()
        }
    }

    private fun fadeInCircle() {

        // The range 0 to 255 is the full Paint alpha range, so alphaCurrentPercentage holds an
        // alpha value and not a percentage.
        val percentage = PropertyValuesHolder.ofFloat(FADE_IN_VALUE_HOLDER, 0f, 255f)
        ValueAnimator().apply {
            setValues(percentage)
            duration = 500

            addUpdateListener {
                // The value is truncated to Int because Paint alpha takes an integer from 0 to
                // 255.
                alphaCurrentPercentage = (it.getAnimatedValue(FADE_IN_VALUE_HOLDER) as Float).toInt()
                invalidate()
            }
            start()
        }
    }

    companion object {
        const val ARC_FULL_ROTATION_DEGREE = 360
        const val PERCENTAGE_DIVIDER = 100.0
        const val PERCENTAGE_VALUE_HOLDER = "percentage"
        const val FADE_IN_VALUE_HOLDER = "fadeInPercentage"
    }
}
