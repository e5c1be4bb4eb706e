/*
 * Draws a horizontal line that sweeps down the view and back up while an animation runs. start
 * creates an endlessly reversing animator whose 0-to-1 progress sets the line's height fraction,
 * and each update triggers a redraw. stop cancels the animator, resets progress and redraws.
 * Detaching from the window calls stop.
 */
package com.ralvivel.consumer.scanner.camerax.analyzer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.resources.R

class ScanLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null
    private var currentProgress = 0f

    private val paddingLeftRight = 8f.dp

    private var animationDuration = DEFAULT_ANIMATION_DURATION_MS

    private val scanLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.icn_over_secondary)
        style = Paint.Style.STROKE
        strokeWidth = 3f.dp
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * The new duration only takes effect on the next animator that start creates; a running
     * animator keeps its old duration, since start returns early while one runs.
     */
    fun setAnimationDuration(duration: Long) {
        animationDuration = duration
    }

    fun start() {
        if (animator?.isRunning == true) return

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animationDuration
            // Together with infinite repeats, this makes progress run 0 to 1 to 0 endlessly, each
            // leg taking the duration, for example 2000 ms down and 2000 ms up.
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()

            addUpdateListener { animation ->
                currentProgress = animation.animatedValue as Float
                invalidate()
            }
        }
        animator?.start()
    }

    fun stop() {
        animator?.cancel()
        animator = null
        currentProgress = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // After stop the animator is null, so the redraw that stop requests clears the line.
        if (animator == null) return

        val width = width.toFloat()
        val height = height.toFloat()

        // For example, a height of 400 px at progress 0.25 puts the line at y = 100.
        val y = height * currentProgress

        val startX = paddingLeftRight
        val stopX = width - paddingLeftRight

        canvas.drawLine(
            startX,
            y,
            stopX,
            y,
            scanLinePaint
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    companion object {
        private const val DEFAULT_ANIMATION_DURATION_MS = 2000L
        const val FAST_ANIMATION_DURATION_MS = 1200L
    }
}
