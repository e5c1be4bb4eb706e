/*
 * Draws a passport-page cutout: a hole with square top corners, a grey band over its bottom 28
 * percent holding three rows of '<' characters, a dashed top edge, and a solid outline down the
 * sides and around the bottom. All paths are rebuilt from rect after the base onSizeChanged runs,
 * and draw only replays them. setState recolors the outline and the characters; the band keeps one
 * color.
 */
package com.ralvivel.consumer.scanner.camerax.documents.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.graphics.RectF
import android.text.TextPaint
import android.util.TypedValue
import com.ralvivel.consumer.resources.R

class PassportCutout(context: Context) : DocumentCutout(context) {

    private val bottomColor by lazy { context.getColor(R.color.bg_opt_disabled_mid) }

    private val bottomPath = Path()
    private val bottomPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = bottomColor
    }

    private val cutoutPath = Path()
    private val passportPath = Path()
    private val dashedLinePath = Path()

    /**
     * Each dash stamp is dashWidth long and half as tall; a 4-pixel stroke gives an 8 by 4
     * rectangle.
     */
    private val dashWidth = strokeWidth * 2F
    private val dashPath = Path().apply {
        addRect(RectF(0F, 0F, dashWidth, dashWidth / 2F), Path.Direction.CW)
    }

    private val signPath = Path()

    private val signTextIdleColor by lazy { context.getColor(R.color.txt_action_primary) }
    private val signTextSuccessColor by lazy { context.getColor(R.color.txt_states_ok) }
    private val signTextSize by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20F, context.resources.displayMetrics)
    }
    private val signPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = signTextIdleColor
        textSize = signTextSize
        textAlign = Paint.Align.CENTER
    }

    private val signLineHeight by lazy { signPaint.fontMetrics.run { bottom - top } }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(cutoutPath, paint)
        canvas.drawPath(bottomPath, bottomPaint)

        // dashPath is stamped every 2 × dashWidth, so dashes and gaps are equal in length. The
        // effect is cleared after this one path so that the side outline stays solid.
        strokePaint.pathEffect =
            PathDashPathEffect(dashPath, dashWidth * 2F, dashWidth / 2F, PathDashPathEffect.Style.TRANSLATE)
        canvas.drawPath(dashedLinePath, strokePaint)
        strokePaint.pathEffect = null

        canvas.drawPath(passportPath, strokePaint)

        // The three rows share one path and are offset vertically by minus half, zero and plus
        // half a line height.
        canvas.drawTextOnPath("<<<<<<<<<<<<<<<<<<<<<<<<<<<", signPath, 0F, -signLineHeight / 2F, signPaint)
        canvas.drawTextOnPath("<<<<<<<<<<<<<<<<<<<<<<<<<<<", signPath, 0F, 0F, signPaint)
        canvas.drawTextOnPath("<<<<<<<<<<<<<<<<<<<<<<<<<<<", signPath, 0F, signLineHeight / 2F, signPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, marginTop: Int, marginBottom: Int) {
        super.onSizeChanged(w, h, marginTop, marginBottom)
        val bottomHeight = height * 28 / 100
        val bottomRect = RectF(rect.left, rect.bottom - bottomHeight, rect.right, rect.bottom)
        val bottomCorners = floatArrayOf(
            0F,
            0F,
            0F,
            0F,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
        )

        // Half a stroke width of overlay is left uncleared along the top edge, where only the
        // dashed line is drawn.
        val topOutline = RectF(rect).apply { top += strokeWidth / 2 }
        cutoutPath.reset()
        cutoutPath.addRoundRect(topOutline, bottomCorners, Path.Direction.CW)
        dashedLinePath.set(getDashedLinePath())
        passportPath.set(getPassportPath())
        bottomPath.reset()
        bottomPath.addRoundRect(bottomRect, bottomCorners, Path.Direction.CW)
        signPath.set(getSignPath(bottomRect))
    }

    private fun getSignPath(bottomRect: RectF): Path {
        val signPath = Path()
        // The baseline sits a quarter line height below the band's center; a 40-pixel line height
        // with the band center at 480 puts it at y=490.
        signPath.moveTo(bottomRect.left, bottomRect.centerY() + signLineHeight / 4F)
        signPath.lineTo(bottomRect.right, bottomRect.centerY() + signLineHeight / 4F)
        return signPath
    }

    private fun getDashedLinePath(): Path {
        val dashedLinePath = Path()
        dashedLinePath.moveTo(rect.left, rect.top)
        // The line stops one dashWidth short of the right edge. Each stamp extends dashWidth
        // forward from where it is placed, so this keeps the stamps inside rect.
        dashedLinePath.lineTo(rect.right - dashWidth, rect.top)
        return dashedLinePath
    }

    private fun getPassportPath(): Path {
        val passportPath = Path()
        // The outline is open at the top; the dashed line supplies that edge.
        passportPath.moveTo(rect.right, rect.top)
        passportPath.lineTo(rect.right, rect.bottom - cornerRadius)
        // Each arc starts exactly where the preceding line ends; at angle 0 the bottom-right
        // oval's edge is (rect.right, rect.bottom - cornerRadius). Forcing a new contour therefore
        // leaves no gap.
        passportPath.arcTo(
            RectF(rect.right - cornerRadius * 2F, rect.bottom - cornerRadius * 2F, rect.right, rect.bottom),
            0F,
            90F,
            true,
        )
        passportPath.lineTo(rect.left + cornerRadius, rect.bottom)
        passportPath.arcTo(
            RectF(rect.left, rect.bottom - cornerRadius * 2F, rect.left + cornerRadius * 2F, rect.bottom),
            90F,
            90F,
            true,
        )
        passportPath.lineTo(rect.left, rect.top)
        return passportPath
    }

    override fun setState(state: State) {
        super.setState(state)
        signPaint.color = when (state) {
            State.IDLE -> signTextIdleColor
            State.SUCCESS -> signTextSuccessColor
        }
    }
}
