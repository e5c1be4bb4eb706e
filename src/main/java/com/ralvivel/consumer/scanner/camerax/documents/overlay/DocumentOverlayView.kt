/*
 * Dims the whole view with translucent black and lets a DocumentCutout erase and outline its
 * document area on top. The margins are read from XML attributes in init. On each size change the
 * view resizes the overlay, recomputes the cutout's rect, and reports that rect rounded to whole
 * pixels to the listener. Only a cutout and a listener already set at that moment take part.
 */
package com.ralvivel.consumer.scanner.camerax.documents.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.ralvivel.consumer.scanner.R
import com.ralvivel.consumer.scanner.camerax.OnCutoutSizeChangedListener

class DocumentOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle) {

    private var onCutoutSizeChangedListener: OnCutoutSizeChangedListener? = null

    private val overlayRect = Rect()
    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.FILL
        // Alpha 128 out of 255 gives roughly half-opaque black.
        alpha = 128
    }

    var cutout: DocumentCutout? = null
    var cutoutState: DocumentCutout.State = DocumentCutout.State.IDLE
        set(value) {
            field = value
            // The new state reaches the cutout and triggers a redraw only when a cutout is
            // attached.
            cutout?.let {
                it.setState(value)
                invalidate()
            }
        }

    var cutoutMarginTop = 0
        set(value) {
            field = value
            invalidate()
        }
    var cutoutMarginBottom = 0
        set(value) {
            field = value
            invalidate()
        }

    init {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.DocumentOverlayView)
        try {
            cutoutMarginTop =
                styledAttributes.getDimensionPixelOffset(R.styleable.DocumentOverlayView_cutoutMarginTop, 0)
            cutoutMarginBottom =
                styledAttributes.getDimensionPixelOffset(R.styleable.DocumentOverlayView_cutoutMarginBottom, 0)
        } finally {
            styledAttributes.recycle()
        }
    }

    fun setOnCutoutSizeChangedListener(listener: OnCutoutSizeChangedListener) {
        onCutoutSizeChangedListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(overlayRect, overlayPaint)
        // The cutout draws after the overlay so that its clearing paint removes the dim layer
        // inside rect.
        cutout?.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        overlayRect.set(0, 0, w, h)
        cutout?.onSizeChanged(w, h, cutoutMarginTop, cutoutMarginBottom)
        cutout?.rect?.let { cutoutRect ->
            onCutoutSizeChangedListener?.let { listener ->
                val roundedRect = Rect()
                // roundOut floors left and top and ceils right and bottom, so (142.5, 50, 937.5,
                // 550) becomes (142, 50, 938, 550).
                cutoutRect.roundOut(roundedRect)
                listener.onSizeChanged(roundedRect)
            }
        }
    }
}
