/*
 * Draws a dimmed full-view overlay with a rounded-rect cutout in the middle, plus two
 * bracket-shaped strokes just outside the cutout's left and right edges that fill with progress.
 * onSizeChanged lays everything out from the view size: it centers the Oval, grows the Feedback
 * rect from the oval by an inset, reports that rect to the listener and rebuilds all stroke paths.
 * Setting leftFeedbackProgress or rightFeedbackProgress clamps the value, rebuilds only that
 * side's progress paths and invalidates the view. onDraw then draws idle, partial or success
 * strokes for each side from the stored values.
 */
package com.ralvivel.consumer.scanner.camerax.face

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.PaintCompat
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.scanner.camerax.OnCutoutSizeChangedListener
import kotlin.math.PI

class LiveSelfieOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Receives the feedback rect, rounded out to whole pixels, on each size change. Setting the
     * listener later does not replay the last size.
     */
    private var onCutoutSizeChangedListener: OnCutoutSizeChangedListener? = null

    // region Oval
    private val oval: Oval by lazy {
        Oval(context)
    }
    // endregion

    // region Feedback
    private val feedback: Feedback by lazy {
        Feedback(context)
    }

    /**
     * Builds a fresh PointF from overlayRect on every read, so it is (0, 0) until onSizeChanged
     * has set overlayRect.
     */
    private val center: PointF
        get() {
            return PointF(overlayRect.exactCenterX(), overlayRect.exactCenterY())
        }
    // endregion

    private var overlayRect = Rect()
    /**
     * Half-transparent black (alpha 128 of 255) covering the whole view; onDraw erases the oval
     * out of it.
     */
    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.FILL
        alpha = 128
    }

    fun setOnCutoutSizeChangedListener(listener: OnCutoutSizeChangedListener) {
        onCutoutSizeChangedListener = listener
    }


    /**
     * Values outside 0..1 are clamped, so 1.4 is stored as 1 and shows the success stroke. Paths
     * set before the first onSizeChanged are built against an empty rect, and onSizeChanged
     * rebuilds them from the stored value.
     */
    var leftFeedbackProgress: Float = 0.0f
        set(value) {
            field = value.coerceIn(0f, 1f)
            feedback.generateLeftProgressPaths(field)
            invalidate()
        }

    var rightFeedbackProgress: Float = 0.0f
        set(value) {
            field = value.coerceIn(0f, 1f)
            feedback.generateRightProgressPaths(field)
            invalidate()
        }

    /**
     * Order matters: the dim rect goes down first and the oval's CLEAR paint then erases it inside
     * the rounded rect, forming the cutout. The faint idle brackets come next, so partial and
     * success strokes drawn after them cover them.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(overlayRect, overlayPaint)
        canvas.drawRoundRect(oval.rect, oval.cornerRadius, oval.cornerRadius, oval.paint)
        canvas.drawPath(feedback.leftIdlePath, feedback.paint)
        canvas.drawPath(feedback.rightIdlePath, feedback.paint)

        // Strictly between 0 and 1, two partial paths grow from the top and bottom ends of the
        // bracket; at 0 only the faint idle bracket shows.
        if (leftFeedbackProgress > 0 && leftFeedbackProgress < 1) {
            canvas.drawPath(feedback.leftTopProgressPath, feedback.progressPaint)
            canvas.drawPath(feedback.leftBottomProgressPath, feedback.progressPaint)
        }

        // Because the setter clamps, this means exactly 1, and the whole bracket is redrawn in the
        // success color instead of the partial paths.
        if (leftFeedbackProgress >= 1) {
            canvas.drawPath(feedback.leftIdlePath, feedback.successPaint)
        }

        if (rightFeedbackProgress > 0 && rightFeedbackProgress < 1) {
            canvas.drawPath(feedback.rightTopProgressPath, feedback.progressPaint)
            canvas.drawPath(feedback.rightBottomProgressPath, feedback.progressPaint)
        }

        if (rightFeedbackProgress >= 1) {
            canvas.drawPath(feedback.rightIdlePath, feedback.successPaint)
        }
    }

    /**
     * Each step reads what the one before it set: the oval is centered from overlayRect, the
     * feedback rect is grown from the oval, and the paths read the feedback rect. Reordering these
     * steps would build shapes from stale or empty rects.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        overlayRect.set(0, 0, w, h)
        oval.setRect(center)
        feedback.setRect(oval.rect)
        onCutoutSizeChangedListener?.let {
            val cutoutSize = Rect()
            // roundOut floors left and top and ceils right and bottom, so the reported Rect always
            // covers the float rect; a left of 239.5 becomes 239 and a right of 840.2 becomes 841.
            feedback.getRect().roundOut(cutoutSize)
            it.onSizeChanged(cutoutSize)
        }
        // Idle paths depend only on the rect and so are rebuilt only here; the progress paths are
        // rebuilt from the stored values to match the new size.
        feedback.generateIdlePaths()
        feedback.generateLeftProgressPaths(leftFeedbackProgress)
        feedback.generateRightProgressPaths(rightFeedbackProgress)
    }

    /**
     * Rounded-rect cutout whose size comes from dimension resources and whose position comes from
     * the view center.
     */
    private class Oval(context: Context) {
        /**
         * Width and height are whole pixels, so width / 2 in setRect is integer division: a width
         * of 301 gives 150 before it is combined with the float center.
         */
        val width by lazy {
            context.resources.getDimensionPixelOffset(com.ralvivel.consumer.scanner.R.dimen.live_selfie_overlay_oval_width)
        }
        val height by lazy {
            context.resources.getDimensionPixelOffset(com.ralvivel.consumer.scanner.R.dimen.live_selfie_overlay_oval_height)
        }
        val cornerRadius by lazy {
            context.resources.getDimension(com.ralvivel.consumer.scanner.R.dimen.live_selfie_overlay_oval_radius)
        }
        /**
         * The CLEAR blend mode writes transparent pixels, so drawing with this paint removes the
         * dimming beneath the rect.
         */
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            PaintCompat.setBlendMode(this, BlendModeCompat.CLEAR)
        }
        var rect: RectF = RectF()
            private set

        /**
         * Centers a width-by-height rect on the point; a center of (540, 960) with width 600 and
         * height 800 gives (240, 560, 840, 1360).
         */
        fun setRect(center: PointF) {
            rect = RectF(
                center.x - width / 2,
                center.y - height / 2,
                center.x + width / 2,
                center.y + height / 2
            )
        }
    }

    /**
     * Two bracket strokes frame the oval's left and right sides, each made of a top quarter arc, a
     * vertical line and a bottom quarter arc. Progress on each side is drawn as two paths that
     * start at the bracket's top and bottom ends and grow toward its vertical middle.
     */
    private class Feedback(context: Context) {

        /**
         * Gap between the oval and the feedback rect, added on all four sides in setRect.
         */
        val inset by lazy {
            context.resources.getDimension(R.dimen.spacing_3)
        }
        val cornerRadius by lazy {
            context.resources.getDimension(com.ralvivel.consumer.scanner.R.dimen.live_selfie_overlay_feedback_radius)
        }
        val progressColor by lazy {
            context.getColor(R.color.icn_over_primary)
        }
        val successColor by lazy {
            context.getColor(R.color.g_sys_1)
        }
        val strokeWidth by lazy {
            context.resources.getDimension(R.dimen.spacing_1_5)
        }
        /**
         * Idle stroke in the progress color at alpha 76 of 255, so the unfilled bracket is a faint
         * track under the opaque progress and success strokes.
         */
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = progressColor
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@Feedback.strokeWidth
            style = Paint.Style.STROKE
            alpha = 76
        }
        val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = progressColor
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@Feedback.strokeWidth
            style = Paint.Style.STROKE
        }
        val successPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = successColor
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@Feedback.strokeWidth
            style = Paint.Style.STROKE
        }
        /**
         * Length of one corner's quarter arc; a cornerRadius of 40 gives about 62.83.
         */
        val arcLength: Float
            get() = getArcLength(cornerRadius)
        /**
         * Straight part of a bracket between its two arcs; a rect 900 high with radius 40 gives
         * 820.
         */
        val lineLength: Float
            get() = rect.height() - (cornerRadius * 2)
        /**
         * Full length of one side's bracket, about 945.66 for the numbers above; each progress
         * path covers progress times half of it.
         */
        val totalLength: Float
            get() {
                return arcLength * 2 + lineLength
            }

        /**
         * Empty until setRect. lineLength and every path builder read it, so paths built before
         * setRect collapse to the origin.
         */
        private var rect: RectF = RectF()
        /**
         * Long-lived paths read by onDraw; the generate methods overwrite their contents with set
         * instead of replacing the objects.
         */
        val leftIdlePath = Path()
        val rightIdlePath = Path()
        val leftTopProgressPath = Path()
        val leftBottomProgressPath = Path()
        val rightTopProgressPath = Path()
        val rightBottomProgressPath = Path()

        fun getRect(): RectF {
            return rect
        }

        fun setRect(ovalRect: RectF) {
            rect = RectF(
                ovalRect.left - inset,
                ovalRect.top - inset,
                ovalRect.right + inset,
                ovalRect.bottom + inset
            )
        }

        fun generateIdlePaths() {
            leftIdlePath.set(getLeftPath())
            rightIdlePath.set(getRightPath())
        }

        fun generateLeftProgressPaths(progress: Float) {
            leftTopProgressPath.set(getLeftTopPath(progress))
            leftBottomProgressPath.set(getLeftBottomPath(progress))
        }

        fun generateRightProgressPaths(progress: Float) {
            rightTopProgressPath.set(getRightTopPath(progress))
            rightBottomProgressPath.set(getRightBottomPath(progress))
        }

        /**
         * Angles are in degrees, with 0 at three o'clock and positive sweeps running clockwise on
         * screen. The top arc runs from 270 (its top) by -90 to the left edge, the line drops to
         * where the bottom arc starts at 180, and that arc sweeps -90 to 90. The bottom arc's
         * start is where the line ended, so the stroke looks continuous.
         */
        private fun getLeftPath(): Path {
            return Path().apply {
                arcTo(
                    RectF(
                        rect.left,
                        rect.top,
                        rect.left + cornerRadius * 2,
                        rect.top + cornerRadius * 2
                    ),
                    270f,
                    -90f,
                    true
                )
                lineTo(rect.left, rect.bottom - cornerRadius)
                arcTo(
                    RectF(
                        rect.left,
                        rect.bottom - cornerRadius * 2,
                        rect.left + cornerRadius * 2,
                        rect.bottom
                    ),
                    180f,
                    -90f,
                    true
                )
            }
        }

        /**
         * Covers progress times half of totalLength from the top end, since the bottom path covers
         * the other half. With radius 40 and height 900, progress 0.05 gives 23.64, which stays on
         * the arc. Progress 0.5 gives 236.42, which fills the arc and runs about 173.6 down the
         * line. At progress 1 the length is arcLength plus half the line, so the top and bottom
         * paths meet at the middle.
         */
        private fun getLeftTopPath(progress: Float): Path {
            return Path().apply {
                val progressPathLength = totalLength * progress / 2
                val arcRect = RectF(
                    rect.left,
                    rect.top,
                    rect.left + cornerRadius * 2,
                    rect.top + cornerRadius * 2
                )
                when {
                    arcLength >= progressPathLength -> {
                        // Maps the covered length linearly onto the arc: the full arcLength is 90
                        // degrees, so 23.64 of 62.83 sweeps about 33.9.
                        val angle = progressPathLength * 90 / arcLength
                        arcTo(
                            arcRect,
                            270f,
                            -angle,
                            true
                        )
                    }

                    // The arc is complete, so the rest is drawn downward from the arc's end at
                    // rect.top + cornerRadius.
                    arcLength + lineLength >= progressPathLength -> {
                        arcTo(
                            arcRect,
                            270f,
                            -90f,
                            true
                        )
                        val progressPathLengthFromStart = progressPathLength - arcLength
                        val lineProgress = progressPathLengthFromStart / lineLength
                        lineTo(
                            rect.left,
                            rect.top + cornerRadius + (lineProgress * lineLength)
                        )
                    }

                    else -> {
                        arcTo(
                            arcRect,
                            270f,
                            -90f,
                            true
                        )
                        lineTo(rect.left, rect.bottom - cornerRadius)
                    }
                }
            }
        }

        /**
         * Mirror of getLeftTopPath: it starts at the bottom of the lower-left arc (90 degrees) and
         * sweeps positive toward the left edge at 180. It then climbs the line, so at equal
         * progress it meets the top path.
         */
        private fun getLeftBottomPath(progress: Float): Path =
            Path().apply {
                val progressPathLength = totalLength * progress / 2
                val arcBottomLeftRect = RectF(
                    rect.left,
                    rect.bottom - cornerRadius * 2,
                    rect.left + cornerRadius * 2,
                    rect.bottom
                )
                when {
                    arcLength >= progressPathLength -> {
                        val angle = progressPathLength * 90 / arcLength
                        arcTo(
                            arcBottomLeftRect,
                            90f,
                            angle,
                            true
                        )
                    }

                    arcLength + lineLength >= progressPathLength -> {
                        arcTo(
                            arcBottomLeftRect,
                            90f,
                            90f,
                            true
                        )
                        val progressPathLengthFromStart = progressPathLength - arcLength
                        val lineProgress = progressPathLengthFromStart / lineLength
                        lineTo(
                            rect.left,
                            rect.bottom - cornerRadius - (lineProgress * lineLength)
                        )
                    }

                    else -> {
                        arcTo(
                            arcBottomLeftRect,
                            90f,
                            90f,
                            true
                        )
                        lineTo(rect.left, rect.top + cornerRadius)
                    }
                }
            }

        /**
         * Mirror of getLeftPath on the right edge: each arc sweeps +90, from 270 to 0 at the top
         * and from 0 to 90 at the bottom.
         */
        private fun getRightPath(): Path {
            return Path().apply {
                arcTo(
                    RectF(
                        rect.right - cornerRadius * 2,
                        rect.top,
                        rect.right,
                        rect.top + cornerRadius * 2
                    ),
                    270f,
                    90f,
                    true
                )
                lineTo(rect.right, rect.bottom - cornerRadius)
                arcTo(
                    RectF(
                        rect.right - cornerRadius * 2,
                        rect.bottom - cornerRadius * 2,
                        rect.right,
                        rect.bottom
                    ),
                    0f,
                    90f,
                    true
                )
            }
        }

        /**
         * Same length split as getLeftTopPath, but the arc sweeps clockwise from 270 toward the
         * right edge and the line descends along rect.right.
         */
        private fun getRightTopPath(progress: Float): Path {
            return Path().apply {
                val progressPathLength = totalLength * progress / 2
                val arcRightTopRect = RectF(
                    rect.right - cornerRadius * 2,
                    rect.top,
                    rect.right,
                    rect.top + cornerRadius * 2
                )
                when {
                    arcLength >= progressPathLength -> {
                        val angle = progressPathLength * 90 / arcLength
                        arcTo(
                            arcRightTopRect,
                            270f,
                            angle,
                            true
                        )
                    }

                    arcLength + lineLength >= progressPathLength -> {
                        arcTo(
                            arcRightTopRect,
                            270f,
                            90f,
                            true
                        )
                        val progressPathLengthFromStart = progressPathLength - arcLength
                        val lineProgress = progressPathLengthFromStart / lineLength
                        lineTo(
                            rect.right,
                            rect.top + cornerRadius + (lineProgress * lineLength)
                        )
                    }

                    else -> {
                        arcTo(
                            arcRightTopRect,
                            270f,
                            90f,
                            true
                        )
                        lineTo(rect.right, rect.bottom - cornerRadius)
                    }
                }
            }
        }

        /**
         * Starts at the bottom of the lower-right arc and sweeps negative toward 0 degrees, then
         * climbs rect.right to meet getRightTopPath.
         */
        private fun getRightBottomPath(progress: Float): Path {
            return Path().apply {
                val progressPathLength = totalLength * progress / 2
                val arcBottomRightRect = RectF(
                    rect.right - cornerRadius * 2,
                    rect.bottom - cornerRadius * 2,
                    rect.right,
                    rect.bottom
                )
                when {
                    arcLength >= progressPathLength -> {
                        val angle = progressPathLength * 90 / arcLength
                        arcTo(
                            arcBottomRightRect,
                            90f,
                            -angle,
                            true
                        )
                    }

                    arcLength + lineLength >= progressPathLength -> {
                        arcTo(
                            arcBottomRightRect,
                            90f,
                            -90f,
                            true
                        )
                        val progressPathLengthFromStart = progressPathLength - arcLength
                        val lineProgress = progressPathLengthFromStart / lineLength
                        lineTo(
                            rect.right,
                            rect.bottom - cornerRadius - (lineProgress * lineLength)
                        )
                    }

                    else -> {
                        arcTo(
                            arcBottomRightRect,
                            90f,
                            -90f,
                            true
                        )
                        lineTo(rect.right, rect.top + cornerRadius)
                    }
                }
            }
        }

        /**
         * Quarter of the circumference 2πr, which is radius times π over 2.
         */
        private fun getArcLength(radius: Float): Float = radius * PI.toFloat() / 2
    }
}
