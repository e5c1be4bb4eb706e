/*
 * Draws one detected bounding box onto the preview overlay, mapping it from image coordinates with
 * calculateRect using the stored image size.
 */
package com.ralvivel.consumer.scanner.camerax.analyzer.documents

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import androidx.core.content.ContextCompat

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay

/**
 * Used to draw a translucent filled rectangle over the recognized bounding box in the preview
 */
class DocumentRecognitionGraphic internal constructor(
    overlay: GraphicOverlay,
    private val imageRect: Rect,
    private val boundingBox: Rect
) : GraphicOverlay.Graphic(overlay) {

    private val rectPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(overlay.context, R.color.primary)
        style = Paint.Style.FILL
        // Alpha 100 out of 255 keeps the fill at about 39% opacity, so the preview stays visible
        // underneath.
        alpha = 100
    }

    override fun draw(canvas: Canvas) {
        val correctResultRect = calculateRect(imageRect.height(), imageRect.width(), boundingBox)
        canvas.drawRect(correctResultRect, rectPaint)
    }
}
