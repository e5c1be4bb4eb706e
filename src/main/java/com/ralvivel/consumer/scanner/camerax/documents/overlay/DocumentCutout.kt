/*
 * Computes and outlines a document-shaped hole for a dimmed camera overlay. The host must call
 * onSizeChanged before drawing: it sets height to the view height minus both margins, width to
 * 1.59 times that height, and rect centered horizontally. Subclasses' draw then erases rect with
 * paint and outlines it with strokePaint, whose color setState picks.
 */
package com.ralvivel.consumer.scanner.camerax.documents.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.PaintCompat
import com.ralvivel.consumer.resources.R

abstract class DocumentCutout(context: Context) {
    enum class State { IDLE, SUCCESS }

    val cornerRadius by lazy { context.resources.getDimension(R.dimen.border_radius_2) }
    val strokeWidth by lazy { context.resources.getDimension(R.dimen.spacing_0_5) }
    val strokeIdleColor by lazy { context.getColor(R.color.icn_over_primary) }
    val strokeSuccessColor by lazy { context.getColor(R.color.brd_textfield_confirm) }

    private val center = PointF()
    private val aspectRatio = 1.59F

    internal var height = 0F
    internal var width = 0F

    var rect = RectF()
        private set

    /**
     * CLEAR blend mode makes shapes drawn with this paint erase pixels to transparent.
     */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        PaintCompat.setBlendMode(this, BlendModeCompat.CLEAR)
    }
    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = strokeIdleColor
        strokeWidth = this@DocumentCutout.strokeWidth
    }

    abstract fun draw(canvas: Canvas)

    open fun onSizeChanged(w: Int, h: Int, marginTop: Int, marginBottom: Int) {
        center.set(w / 2F, h / 2F)

        height = h - marginTop.toFloat() - marginBottom.toFloat()
        width = height * aspectRatio

        // Example: w=1080, h=600 and margins of 50 and 50 give height 500, width 795 and rect
        // (142.5, 50, 937.5, 550).
        rect = RectF(
            center.x - width / 2F,
            center.y - (h / 2) + marginTop,
            center.x + width / 2F,
            center.y + (h / 2) - marginBottom,
        )
    }

    open fun setState(state: State) {
        strokePaint.color = when (state) {
            State.IDLE -> strokeIdleColor
            State.SUCCESS -> strokeSuccessColor
        }
    }
}
