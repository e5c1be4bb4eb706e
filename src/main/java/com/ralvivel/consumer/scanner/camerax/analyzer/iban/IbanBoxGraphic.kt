/*
 * Draws one recognized text block on the camera overlay as a rounded rectangle, placing its
 * bounding box through calculateRect with the analyzed image's height and width. A valid block
 * gets a translucent filled box with its text drawn inside; any other block gets only a
 * translucent outline. Nothing is drawn when the block has no bounding box.
 */
package com.ralvivel.consumer.scanner.camerax.analyzer.iban

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

import com.google.mlkit.vision.text.Text
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay

class IbanBoxGraphic(overlay: GraphicOverlay, private val element: Text.TextBlock, boxColor: Int, boxColorValid: Int, private val imageRect: Rect, private val isValid: Boolean) : GraphicOverlay.Graphic(overlay) {
    private val rectPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = boxColor
        style = Paint.Style.STROKE
        // Set after color so it replaces the color's own alpha; 50 out of 255 keeps the box
        // see-through over the preview.
        alpha = 50
        strokeWidth = 4.0f
    }

    private val rectPaintValid = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = boxColorValid
        style = Paint.Style.FILL
        alpha = 50
        strokeWidth = 4.0f
    }

    private val textPaint = Paint().apply {
        color = Color.BLACK
        textSize = TEXT_SIZE
        textAlign = Paint.Align.CENTER
    }

    var id: Int = 0

    /**
     * Draws the text block annotations for position, size, and raw value on the supplied canvas.
     */
    override fun draw(canvas: Canvas) {
        val boundingBox = element.boundingBox ?: return
        if (isValid) {
            val rect: RectF = calculateRect(imageRect.height(), imageRect.width(), boundingBox)
            canvas.drawRoundRect(rect, ROUND_RECT_CORNER, ROUND_RECT_CORNER, rectPaintValid)
            // The y value is the text baseline, so the glyphs sit just above the box's vertical
            // center rather than exactly on it.
            canvas.drawText(element.text, rect.centerX(), rect.centerY(), textPaint)
        } else {
            val rect: RectF = calculateRect(imageRect.height(), imageRect.width(), boundingBox)
            canvas.drawRoundRect(rect, ROUND_RECT_CORNER, ROUND_RECT_CORNER, rectPaint)
        }
    }

    companion object {
        private const val TEXT_SIZE = 40.0f
        private const val ROUND_RECT_CORNER = 8f
    }

}
