/*
 * Adds a filled band to the base document outline, covering the bottom 28 percent of the cutout
 * with square top corners and rounded bottom corners; a height of 500 gives a 140-pixel band. The
 * band's path is rebuilt after the base class sets rect on each size change. setState recolors
 * both the outline and the band.
 */
package com.ralvivel.consumer.scanner.camerax.documents.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.ralvivel.consumer.resources.R

class IdCardBackCutout(context: Context) : DocumentCutout(context) {

    private val bottomIdleColor by lazy { context.getColor(R.color.bg_opt_disabled_mid) }
    private val bottomSuccessColor by lazy { context.getColor(R.color.bg_opt_confirm_mid) }

    private val bottomPath = Path()
    private val bottomPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = bottomIdleColor
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        // The hole is cleared first, the band fills part of it, and the outline is stroked last so
        // that it covers the band's edges.
        canvas.drawPath(bottomPath, bottomPaint)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, marginTop: Int, marginBottom: Int) {
        super.onSizeChanged(w, h, marginTop, marginBottom)
        val bottomHeight = height * 28 / 100
        val bottomRect = RectF(rect.left, rect.bottom - bottomHeight, rect.right, rect.bottom)
        // Radius pairs run top-left, top-right, bottom-right, bottom-left, so only the bottom
        // corners curve.
        val bottomCorners = floatArrayOf(
            0F,
            0F,
            0F,
            0F,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
        )
        bottomPath.reset()
        bottomPath.addRoundRect(bottomRect, bottomCorners, Path.Direction.CW)
    }

    override fun setState(state: State) {
        super.setState(state)
        bottomPaint.color = when (state) {
            State.IDLE -> bottomIdleColor
            State.SUCCESS -> bottomSuccessColor
        }
    }
}
