/*
 * Draws a rounded rectangle with a concave notch in each side, filled with a tint colour. setTint
 * sets the paint colour at once. setTintList only stores a ColorStateList that onStateChange
 * resolves per state, so until one of these sets a colour the fill is transparent. The outline
 * Path is built lazily and only once.
 */
package com.ralvivel.consumer.views.ticket

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class TicketDrawable @JvmOverloads constructor(
    private val cornerRadius: Float = 0f,
    private val horizontalRadius: Float = 0f
) : Drawable() {

    private var colorStateList: ColorStateList? = null

    private val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.TRANSPARENT
        }
    }

    /**
     * Uses the bounds at first access, normally the first draw; later bounds changes do not
     * rebuild it.
     */
    private val path: Path by lazy {
        val bounds = getBounds()
        val rect = RectF(bounds)
        // Half of the bottom edge, which is the vertical centre when the bounds start at top 0.
        val middle = rect.bottom.div(2)
        // Example: horizontalRadius 16 and bottom 100 give adjustment 4. Each notch then spans y
        // 38 to 62, both control points sit 16 inside the edge at y 50, and the curve dips 12
        // (three quarters of 16) inward.
        val adjustment = horizontalRadius.div(4)

        // Each corner oval is cornerRadius wide, so the arcs have radius cornerRadius / 2. With
        // forceMoveTo false, arcTo joins the previous point to the arc start with a straight line.
        Path().apply {
            // Top border
            moveTo(rect.left + cornerRadius, rect.top)
            lineTo(rect.right - cornerRadius, rect.top)
            // Top right corner
            arcTo(
                rect.right - cornerRadius,
                rect.top,
                rect.right,
                rect.top + cornerRadius,
                270f,
                90f,
                false
            )
            // Right border
            lineTo(rect.right, middle - horizontalRadius + adjustment)
            // Right notch
            cubicTo(
                rect.right - horizontalRadius,
                middle,
                rect.right - horizontalRadius,
                middle,
                rect.right,
                middle + horizontalRadius - adjustment
            )
            // Right border
            lineTo(rect.right, rect.bottom - cornerRadius)
            // Bottom right corner
            arcTo(
                rect.right - cornerRadius,
                rect.bottom - cornerRadius,
                rect.right,
                rect.bottom,
                0f,
                90f,
                false
            )
            // Bottom border
            lineTo(rect.left + cornerRadius, rect.bottom)
            // Bottom left corner
            arcTo(
                rect.left,
                rect.bottom - cornerRadius,
                rect.left + cornerRadius,
                rect.bottom,
                90f,
                90f,
                false
            )
            // Left border
            lineTo(rect.left, middle + horizontalRadius - adjustment)
            // Left notch
            cubicTo(
                rect.left + horizontalRadius,
                middle,
                rect.left + horizontalRadius,
                middle,
                rect.left,
                middle - horizontalRadius + adjustment
            )
            // Left border
            lineTo(rect.left, rect.top + cornerRadius)
            // Top left corner
            arcTo(
                rect.left,
                rect.top,
                rect.left + cornerRadius,
                rect.top + cornerRadius,
                180f,
                90f,
                false
            )
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    /**
     * setTint and onStateChange assign a full colour, which also replaces this alpha.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Returning true makes state changes reach onStateChange.
     */
    override fun isStateful(): Boolean {
        return true
    }

    override fun onStateChange(state: IntArray): Boolean {
        colorStateList?.let {
            // A state the list does not match gives 0, a transparent fill.
            val newColor = it.getColorForState(state, 0)
            paint.color = newColor
            invalidateSelf()
            return true
        }

        return false
    }

    override fun setTint(tintColor: Int) {
        paint.color = tintColor
        invalidateSelf()
    }

    override fun setTintList(tint: ColorStateList?) {
        // Only stored; the colour changes at the next onStateChange.
        colorStateList = tint
    }
}
