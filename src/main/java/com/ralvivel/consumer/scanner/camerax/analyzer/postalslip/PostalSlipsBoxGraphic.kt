/*
 * Draws one recognized text block on the overlay as a translucent rounded box with the block's
 * text centered in it.
 */
package com.ralvivel.consumer.scanner.camerax.analyzer.postalslip

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

import com.google.mlkit.vision.text.Text
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay

class PostalSlipsBoxGraphic constructor(
    overlay: GraphicOverlay,
    private val element: Text.TextBlock,
    private val boxColor: Int,
    private val imageRect: Rect
    ) : GraphicOverlay.Graphic(overlay) {

    /**
     * Alpha 50 of 255 keeps the filled box see-through, so the camera image stays visible under
     * it.
     */
    private val rectPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = boxColor
        style = Paint.Style.FILL
        alpha = 50
        strokeWidth = BOX_STROKE_WIDTH
    }
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = TEXT_SIZE
        textAlign = Paint.Align.CENTER
    }


    override fun draw(canvas: Canvas) {
        // Blocks without a bounding box are skipped; otherwise the box is mapped through
        // calculateRect from GraphicOverlay.Graphic, using the image height and width.
        val rect = element.boundingBox?.let {
            calculateRect(imageRect.height(), imageRect.width(), it)
        } ?: return
        canvas.drawRoundRect(rect, ROUND_RECT_CORNER, ROUND_RECT_CORNER, rectPaint)
        // Paint.Align.CENTER centers the text horizontally, with its baseline on the box's
        // vertical center.
        canvas.drawText(element.text, rect.centerX(), rect.centerY(), textPaint)
    }


    companion object {
        private const val BOX_STROKE_WIDTH = 30.0f
        private const val ROUND_RECT_CORNER = 8.0f
        private const val TEXT_SIZE = 40f
    }
}
