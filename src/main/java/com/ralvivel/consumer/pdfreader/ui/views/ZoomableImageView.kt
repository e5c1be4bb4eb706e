package com.ralvivel.consumer.pdfreader.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.max
import kotlin.math.min

/**
 * Custom ImageView that supports pinch-to-zoom and pan gestures.
 * It allows users to zoom in, out, and drag the image within the available view bounds.
 */
class ZoomableImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), View.OnTouchListener {

    // Transformation matrix for image translation and scaling
    private val imageMatrixInstance = Matrix()
    // Detectors for handling scaling and tap events
    private val scaleDetector: ScaleGestureDetector
    private val gestureDetector: GestureDetector

    // View and Drawable dimensions for calculations
    private var viewWidth = 0
    private var viewHeight = 0
    private var drawableWidth = 0f
    private var drawableHeight = 0f

    // Reusable FloatArray to retrieve matrix values
    private val matrixValues = FloatArray(9)

    // Minimum and maximum scaling factors
    private var minScale = 1.0f // Minimum scale is set to fit the width of the view
    private var maxScale = 4.0f

    // Point to track the last touch position during pan movements
    private val lastTouchPoint = PointF()

    /**
     * Initializes the view by setting the scale type, touch listener, and gesture detectors.
     */
    init {
        // Use Matrix scale type to have full control over zoom and pan
        scaleType = ImageView.ScaleType.MATRIX
        setOnTouchListener(this)

        // Listener for pinch-to-zoom gestures
        scaleDetector = ScaleGestureDetector(context, ScaleListener())

        // Detector for double-tap zoom gestures
        gestureDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // This toggles. Any zoom above fit returns to fit. At fit it goes to an
                    // absolute scale of maxScale / 2, which is 2.0 with the default 4.
                    val targetScale = if (getScale() > minScale) minScale else maxScale / 2
                    val coordinates = PointF(e.x, e.y)
                    animateZoom(targetScale, coordinates)
                    return true
                }

                override fun onLongPress(e: MotionEvent) {
                    // Long presses are ignored
                }
            })
    }

    /**
     * Handles touch events for panning and dispatches events to gesture detectors.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Pass touch events to scale and gesture detectors
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)

        val currentPoint = PointF(event.x, event.y)

        when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_UP -> {
                // Continue panning from a finger that stays down
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastTouchPoint.set(event.getX(remaining), event.getY(remaining))
            }

            MotionEvent.ACTION_DOWN -> {
                // If the image is scaled, prevent the parent from intercepting touch events
                if (getScale() > minScale + 0.1f) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                lastTouchPoint.set(currentPoint)
            }

            MotionEvent.ACTION_MOVE -> {
                if (!scaleDetector.isInProgress) {

                    val deltaX = currentPoint.x - lastTouchPoint.x
                    val deltaY = currentPoint.y - lastTouchPoint.y

                    // Only allow panning if the image is zoomed in
                    if (getScale() > minScale) {
                        imageMatrixInstance.postTranslate(deltaX, deltaY)
                        checkBounds()
                        imageMatrix = imageMatrixInstance
                    }
                }
                // This is updated even during a pinch so the first pan step after it does not jump
                // by the whole pinch movement.
                lastTouchPoint.set(currentPoint)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Release the parent's scroll lock when the touch ends
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning true keeps the MOVE, UP and CANCEL events of this gesture coming to this
        // listener.
        return true
    }

    /**
     * Re-initializes the image matrix when the view's size changes (e.g., on rotation or first layout).
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        setupInitialMatrix()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        setupInitialMatrix()
    }

    /**
     * Sets the initial scale to fit the drawable within the view width and centers it vertically.
     */
    private fun setupInitialMatrix() {
        // This runs from onSizeChanged and setImageDrawable and needs both a drawable and a laid-out size.
        // Otherwise the matrix is left unchanged.
        if (drawable == null || viewWidth == 0 || viewHeight == 0) return

        drawableWidth = drawable.intrinsicWidth.toFloat()
        drawableHeight = drawable.intrinsicHeight.toFloat()

        // The base scale is determined by the width of the view
        minScale = viewWidth / drawableWidth

        imageMatrixInstance.reset()
        imageMatrixInstance.setScale(minScale, minScale)

        // If the scaled image height is smaller than the view, center it vertically
        val scaledHeight = drawableHeight * minScale
        // Example: view height 1920 and drawable height 600 at scale 2 give 1200, so 360 is added
        // above.
        val verticalPadding = if (viewHeight > scaledHeight) (viewHeight - scaledHeight) / 2 else 0f
        imageMatrixInstance.postTranslate(0f, verticalPadding)

        imageMatrix = imageMatrixInstance
    }

    /**
     * Listener for handling scale (pinch) events.
     */
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scaleFactor = detector.scaleFactor
            val prevScale = getScale()
            val newScale = prevScale * scaleFactor

            // Ensure the new scale stays within the defined bounds
            val boundedScale = max(minScale, min(newScale, maxScale))
            // Clamping works on the absolute scale, then converts back to a relative factor. With
            // prev 3, factor 2 and max 4, the new scale 6 becomes 4, so 4/3 is applied.
            val finalScaleFactor = boundedScale / prevScale

            imageMatrixInstance.postScale(
                finalScaleFactor, finalScaleFactor, detector.focusX, detector.focusY
            )
            checkBounds()
            imageMatrix = imageMatrixInstance
            return true
        }
    }

    /**
     * Returns the current scale factor from the image matrix.
     */
    private fun getScale(): Float {
        imageMatrixInstance.getValues(matrixValues)
        // MSCALE_X equals the zoom only because this matrix only ever gets uniform scaling and
        // translation, never rotation or skew.
        return matrixValues[Matrix.MSCALE_X]
    }

    /**
     * Animates the scaling factor to zoom in or out smoothly.
     */
    private fun animateZoom(targetScale: Float, centerPoint: PointF) {
        val startScale = getScale()
        ValueAnimator.ofFloat(startScale, targetScale).apply {
            duration = 300
            addUpdateListener { animation ->
                val scaleValue = animation.animatedValue as Float
                // postScale multiplies, so the animated absolute scale is turned into a ratio: a
                // current scale of 2.0 and an animated value of 2.5 give 1.25.
                val deltaScale = scaleValue / getScale()
                imageMatrixInstance.postScale(
                    deltaScale, deltaScale, centerPoint.x, centerPoint.y
                )
                checkBounds()
                imageMatrix = imageMatrixInstance
            }
            start()
        }
    }

    /**
     * Constrains the image so it cannot be dragged beyond the content bounds.
     */
    private fun checkBounds() {
        // This must run after every scale or translate change, before the matrix is assigned to
        // the view.
        val scale = getScale()
        imageMatrixInstance.getValues(matrixValues)

        val transX = matrixValues[Matrix.MTRANS_X]
        val transY = matrixValues[Matrix.MTRANS_Y]

        val currentDrawableWidth = drawableWidth * scale
        val currentDrawableHeight = drawableHeight * scale

        var deltaX = 0f
        var deltaY = 0f

        // Horizontal bounds check
        if (currentDrawableWidth < viewWidth) {
            // An image narrower than the view is recentered, not clamped. View 1080, scaled width
            // 800 and transX 50 give deltaX 140 − 50 = 90.
            deltaX = ((viewWidth - currentDrawableWidth) / 2) - transX
        } else {
            // An image wider than the view cannot have its left edge right of 0 or its right edge
            // left of viewWidth.
            if (transX > 0) deltaX = -transX
            if (transX + currentDrawableWidth < viewWidth) deltaX = viewWidth - (transX + currentDrawableWidth)
        }

        // Vertical bounds check
        if (currentDrawableHeight < viewHeight) {
            // If the image is smaller than the view, re-center it vertically
            deltaY = ((viewHeight - currentDrawableHeight) / 2) - transY
        } else {
            // Otherwise, prevent it from being dragged too far up/down
            if (transY > 0) deltaY = -transY
            if (transY + currentDrawableHeight < viewHeight) deltaY =
                viewHeight - (transY + currentDrawableHeight)
        }

        if (deltaX != 0f || deltaY != 0f) {
            imageMatrixInstance.postTranslate(deltaX, deltaY)
        }
    }
}
