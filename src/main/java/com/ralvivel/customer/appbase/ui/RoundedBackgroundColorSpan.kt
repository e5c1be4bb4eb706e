/*
 * Draws a text span over a rounded background: getSize reserves the text width plus padding on
 * both sides, and draw fills that width from line top to bottom, then paints the text inset by the
 * left padding.
 */
package com.ralvivel.customer.appbase.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class RoundedBackgroundColorSpan(
        private val backgroundColor: Int,
        private val textColor: Int,
        private val padding: Int
) : ReplacementSpan() {

    private val cornerRadius = 10f

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val textString = text?.subSequence(start, end).toString()
        return (padding + paint.measureText(textString) + padding).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val textString = text?.subSequence(start, end).toString()
        val width = paint.measureText(textString)

        // The width must match getSize's value. For example, 40px of text with padding 8 gives a
        // 56px rectangle starting at x.
        val rect = RectF(x, top.toFloat(), x + width + padding * 2, bottom.toFloat())

        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        paint.color = textColor
        canvas.drawText(text ?: "", start, end, x + padding, y.toFloat(), paint)
    }
}
