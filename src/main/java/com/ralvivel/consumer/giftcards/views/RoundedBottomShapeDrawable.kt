/*
 * Fills a shape with square top corners and rounded bottom corners in one colour. The outline is
 * rebuilt into a single cached Path whenever the bounds change, so draw only paints that path.
 * Until bounds are first set the path is empty and nothing is drawn. Alpha and colour filter
 * changes are applied straight to the shared Paint.
 */
package com.ralvivel.consumer.giftcards.views

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

class RoundedBottomShapeDrawable(private val cornerRadius: Float, private val fillColor: Int) : Drawable() {

    private val path: Path = Path()
    private val paint: Paint = Paint()

    init {
        paint.color = fillColor
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Reports translucent whatever fillColor is, so callers never assume the cut-away corner
     * pixels are covered.
     */
    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updatePath(bounds)
    }

    /**
     * Traces clockwise from the top-left corner. With bounds (0,0,100,50) and cornerRadius 10: the
     * right edge runs down to y 40, then a quarter arc in box (80,30,100,50) from 0° to 90° ends
     * at (90,50). The bottom edge runs to x 10, then an arc in box (0,30,20,50) from 90° to 180°
     * ends at (0,40), and the path returns up to the start.
     */
    private fun updatePath(bounds: Rect) {
        path.reset()
        path.moveTo(bounds.left.toFloat(), bounds.top.toFloat())
        path.lineTo(bounds.right.toFloat(), bounds.top.toFloat())
        path.lineTo(bounds.right.toFloat(), bounds.bottom - cornerRadius)
        path.arcTo(RectF(bounds.right - 2 * cornerRadius, bounds.bottom - 2 * cornerRadius,
            bounds.right.toFloat(), bounds.bottom.toFloat()), 0f, 90f)
        path.lineTo(bounds.left + cornerRadius, bounds.bottom.toFloat())
        path.arcTo(RectF(bounds.left.toFloat(), bounds.bottom - 2 * cornerRadius,
            bounds.left + 2 * cornerRadius, bounds.bottom.toFloat()), 90f, 90f)
        path.lineTo(bounds.left.toFloat(), bounds.top.toFloat())
        path.close()
    }
}
