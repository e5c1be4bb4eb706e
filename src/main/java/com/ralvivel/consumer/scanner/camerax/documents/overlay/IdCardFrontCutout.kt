/*
 * Draws the plain document cutout: it clears the rounded rectangle, then strokes its outline in
 * the current state color.
 */
package com.ralvivel.consumer.scanner.camerax.documents.overlay

import android.content.Context
import android.graphics.Canvas

class IdCardFrontCutout(context: Context) : DocumentCutout(context) {

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint)
    }
}
