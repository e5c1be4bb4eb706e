/*
 * Draws one vertical line whose end point grows from 0 to 129 over one second, starting as soon as
 * the view is constructed. The animator writes the current end into currentPercentage and
 * invalidates, and onDraw reads that field.
 */
package com.ralvivel.consumer.views

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.ralvivel.consumer.resources.R as ResourcesR

class VerticallyAnimatedLine(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private val paint: Paint

    private var currentPercentage = 0
    private var startX = 0
    private var startY = 0

    init {
        animateLineProgress()
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 5f
            isDither = true
            // With a null context the colour is 0, which is fully transparent.
            color = context?.resources?.getColor(ResourcesR.color.primary, null) ?: 0
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The x stays fixed and the line runs from startY to the animated value, so only its
        // length changes.
        canvas.drawLine(startX.toFloat(), startY.toFloat(), startX.toFloat(), currentPercentage.toFloat(), paint)
    }

    private fun animateLineProgress() {
        val holder = PropertyValuesHolder.ofFloat(PERCENTAGE_VALUE_HOLDER, 0f, 129f)

        ValueAnimator().apply {
            setValues(holder)
            duration = 1000

            addUpdateListener {
                currentPercentage = (it.getAnimatedValue(PERCENTAGE_VALUE_HOLDER) as Float).toInt()
                invalidate()
            }

            start()
        }
    }

    companion object {
        const val PERCENTAGE_VALUE_HOLDER = "percentage"
    }
}
