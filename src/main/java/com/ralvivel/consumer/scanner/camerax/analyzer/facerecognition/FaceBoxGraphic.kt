/*
 * Draws one detected face as a faint outlined oval on the overlay canvas. The paint is built once
 * from boxColor, and each draw passes the face's bounding box through calculateRect together with
 * imageRect's size.
 */
package com.ralvivel.consumer.scanner.camerax.analyzer.facerecognition

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.google.mlkit.vision.face.Face
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay

class FaceBoxGraphic(
    overlay: GraphicOverlay,
    private val element: Face,
    private val boxColor: Int,
    private val imageRect: Rect
) : GraphicOverlay.Graphic(overlay) {

    private val rectPaint: Paint

    var id = 0

    init {
        rectPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = boxColor
            style = Paint.Style.STROKE
            // An alpha of 50 out of 255 keeps the outline faint over the preview.
            alpha = 50
            strokeWidth = 4.0f
        }
    }

    override fun draw(canvas: Canvas) {
        // The arguments go in as height first, then width.
        canvas.drawOval(calculateRect(
            imageRect.height().toFloat(),
            imageRect.width().toFloat(),
            element.boundingBox
        ), rectPaint)
    }
}
