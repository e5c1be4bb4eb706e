package com.ralvivel.consumer.scanner.camerax.analyzer

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A view over the camera preview that draws the graphics the analyzers add for each frame.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val lock = Any()
    private val graphics = mutableListOf<Graphic>()

    /**
     * One item drawn on the overlay, placed in the coordinates of the analysed camera frame.
     */
    abstract class Graphic(protected val overlay: GraphicOverlay) {
        abstract fun draw(canvas: Canvas)

        fun calculateRect(height: Int, width: Int, boundingBox: Rect): RectF =
            calculateRect(height.toFloat(), width.toFloat(), boundingBox)

        /**
         * Maps a box of the frame (given as the sensor's height and width) onto the overlay: in
         * portrait the frame stands rotated, so its height runs across; the frame fills the
         * overlay and is centred.
         */
        fun calculateRect(height: Float, width: Float, boundingBox: Rect): RectF {
            val portrait = overlay.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
            val frameWidth = if (portrait) height else width
            val frameHeight = if (portrait) width else height
            val scale = maxOf(overlay.width / frameWidth, overlay.height / frameHeight)
            val offsetX = (overlay.width - frameWidth * scale) / 2f
            val offsetY = (overlay.height - frameHeight * scale) / 2f
            return RectF(
                boundingBox.left * scale + offsetX,
                boundingBox.top * scale + offsetY,
                boundingBox.right * scale + offsetX,
                boundingBox.bottom * scale + offsetY,
            )
        }
    }

    fun clear() {
        synchronized(lock) { graphics.clear() }
        postInvalidate()
    }

    fun add(graphic: Graphic) {
        synchronized(lock) { graphics.add(graphic) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(lock) { graphics.forEach { it.draw(canvas) } }
    }
}
