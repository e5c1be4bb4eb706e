package com.ralvivel.consumer.scanner.camerax.analyzer.qr

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay
import kotlin.math.max
import kotlin.math.min

/** Graphic instance for highlighting a recognized code's position with a check mark within an associated graphic overlay view. */
class QrRecognitionGraphic(overlay: GraphicOverlay,
                           private val imageRect: Rect,
                           private val boundingBox: Rect) : GraphicOverlay.Graphic(overlay) {

    /**
     * BlendModeColorFilter exists only from API 29, so older versions use the deprecated
     * PorterDuff call, which applies the same white tint.
     */
    private val check: Drawable? = AppCompatResources.getDrawable(overlay.context, R.drawable.ic_done_red_24dp)?.apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            colorFilter = BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP)
        } else {
            @Suppress("DEPRECATION")
            setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        }
    }

    private val rectPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(overlay.context, R.color.primary)
        style = Paint.Style.FILL
        // An alpha of 100 out of 255 (about 39%) keeps the code visible through the fill.
        alpha = 100
    }

    /** Draws the highlighted code area and the check mark on the supplied canvas. */
    override fun draw(canvas: Canvas) {
        val rectWindow = calculateRect(imageRect.height(), imageRect.width(), boundingBox)
        canvas.drawRect(rectWindow, rectPaint)

        // min and max order the edges in case the mapped rectangle has left > right or top >
        // bottom.
        val normalizedXLarge = max(rectWindow.right, rectWindow.left).toInt()
        val normalizedXSmall = min(rectWindow.right, rectWindow.left).toInt()
        val normalizedYSmall = min(rectWindow.bottom, rectWindow.top).toInt()

        // The check is a square one third of the box width, inset by that third from the left and
        // top. E.g. a 300 px wide box gives a 100 px check 100 px in from its corner, which can
        // run past a short box.
        val drawableWidth = (normalizedXLarge - normalizedXSmall) / 3
        check?.setBounds(normalizedXSmall + drawableWidth, normalizedYSmall + drawableWidth,
            normalizedXSmall + drawableWidth * 2, normalizedYSmall + drawableWidth * 2)
        check?.draw(canvas)
    }
}
