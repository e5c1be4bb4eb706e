/*
 * Draws a text span as a pill-shaped badge. getSize reserves the text width plus horizontal
 * padding on each side. draw builds a rectangle of that width, with its height derived from the
 * line bounds, font metrics and vertical padding. It fills the rectangle with fully rounded ends,
 * then centers the text in it.
 */
package com.ralvivel.customer.appbase.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class RoundedBackgroundSpan(
        private val mBackgroundColor: Int,
        private val mTextColor: Int,
        private val mHorizontalPadding: Int,
        private val mVerticalPadding: Int
) : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return (mHorizontalPadding + paint.measureText(text?.subSequence(start, end).toString()) + mHorizontalPadding).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val width = paint.measureText(text?.subSequence(start, end).toString())
        val cornerRadiusPixels = 10f
        // Since ascent lies below top, the top edge moves down by their gap, up by the padding,
        // then down 10. For example, with top 0, metric top -30, ascent -28 and padding 4, the top
        // edge is 8. With bottom 40, the bottom edge is 54.
        val rect = RectF(x, top - paint.getFontMetrics().top + paint.fontMetrics.ascent - mVerticalPadding + cornerRadiusPixels, x + width + mHorizontalPadding + mHorizontalPadding, bottom + mVerticalPadding + cornerRadiusPixels)
        paint.color = mBackgroundColor
        // A radius of half the height turns both short ends into semicircles.
        canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint)
        paint.color = mTextColor
        // CENTER alignment makes drawText treat its x as the text's midpoint. The setting stays on
        // the shared paint after this call.
        paint.textAlign = Paint.Align.CENTER
        // Vertical offset that centers the text glyphs on the rect's center line
        val textY = (rect.centerY() + ((paint.descent() - paint.ascent()) / 2 - paint.descent()))
        canvas.drawText(text?.subSequence(start, end).toString(), rect.centerX(), textY, paint)
    }
}
