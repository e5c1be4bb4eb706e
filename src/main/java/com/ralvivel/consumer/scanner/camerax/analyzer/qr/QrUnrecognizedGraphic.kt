/*
 * Draws a translucent filled rectangle over boundingBox with a white-tinted cross icon centred
 * inside it, as one graphic on a GraphicOverlay. The constructor loads and tints the drawable and
 * sets up the paint once. Each draw call then computes the rectangle and sizes the icon from that
 * rectangle's width.
 */
package com.ralvivel.consumer.scanner.camerax.analyzer.qr

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay

import kotlin.math.max
import kotlin.math.min

class QrUnrecognizedGraphic(overlay: GraphicOverlay, private val imageRect: Rect, private val boundingBox: Rect) :
    GraphicOverlay.Graphic(overlay) {
    private val cross: Drawable?
    private val rectPaint: Paint

    init {
        cross = AppCompatResources.getDrawable(overlay.context, R.drawable.ic_clear_24dp_red)
        if (cross != null) {
            // SRC_ATOP keeps the icon's shape and turns its pixels white; BlendModeColorFilter
            // needs API 29, so older devices use the deprecated PorterDuff overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                cross.colorFilter = BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP)
            } else {
                @Suppress("DEPRECATION")
                cross.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
            }
        }
        rectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        rectPaint.color = ContextCompat.getColor(overlay.context, R.color.primary)
        rectPaint.style = Paint.Style.FILL
        // Alpha 100 of 255 leaves the fill about 39% opaque, so the preview stays visible
        // underneath.
        rectPaint.alpha = 100
    }

    override fun draw(canvas: Canvas) {
        val rect: RectF = calculateRect(imageRect.height(), imageRect.width(), boundingBox)
        canvas.drawRect(rect, rectPaint)
        // Taking min and max keeps the icon maths correct even if the rectangle's edges come back
        // swapped.
        val xMax = max(rect.right, rect.left).toInt()
        val xMin = min(rect.left, rect.right).toInt()
        val yMin = min(rect.bottom, rect.top).toInt()

        // A box 90 px wide gives iconSize 30, so the icon spans xMin+30..xMin+60 and
        // yMin+30..yMin+60.
        val iconSize = (xMax - xMin) / 3
        val iconRect = Rect(
            xMin + iconSize,
            yMin + iconSize,
            xMin + iconSize * 2,
            yMin + iconSize * 2
        )
        // If the drawable failed to load, only the rectangle is drawn.
        cross?.bounds = iconRect
        cross?.draw(canvas)
    }
}
