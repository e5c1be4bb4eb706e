package com.ralvivel.consumer.views.tooltip

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import com.ralvivel.consumer.extensions.TooltipView
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.databinding.LayoutTooltipViewBinding

/**
 * Shows a step tooltip ([TooltipView]: steps, title, description, back, next or done, close) under
 * this view. With [showSpotlight] the rest of the screen is dimmed while this view stays lit. Each
 * button dismisses the tooltip (and the spotlight) before running its callback.
 */
fun View.showTooltipWithSpotlightV2(
    activity: Activity,
    tooltipView: TooltipView,
    showSpotlight: Boolean,
    showArrow: Boolean = true,
) {
    val arrowMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_3)
    // Posted so that the view's size and screen location are read after it has been laid out.
    post {
        val decor = activity.window.decorView as ViewGroup
        val spotlight = if (showSpotlight) SpotlightView(activity, this).also { decor.addView(it) } else null

        val binding = LayoutTooltipViewBinding.inflate(LayoutInflater.from(activity))
        val popup = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        popup.setOnDismissListener { spotlight?.let { decor.removeView(it) } }

        with(binding) {
            steps.show(tooltipView.steps != null)
            steps.text = tooltipView.steps
            title.text = tooltipView.title
            description.text = tooltipView.description
            closeButton.show(tooltipView.showCloseIcon)
            closeButton.setOnClickListener { popup.dismiss(); tooltipView.closeCallback() }
            back.show(tooltipView.showBack)
            back.setOnClickListener { popup.dismiss(); tooltipView.backCallback?.invoke() }
            // The last step ends with done instead of next; both run the action callback.
            btnNext.show(tooltipView.isNext)
            btnDone.show(!tooltipView.isNext)
            btnNext.setOnClickListener { popup.dismiss(); tooltipView.actionCallBack() }
            btnDone.setOnClickListener { popup.dismiss(); tooltipView.actionCallBack() }
            triangle.show(showArrow)
            (triangle.layoutParams as LinearLayout.LayoutParams).apply {
                marginStart = (width / 2 - arrowMargin).coerceAtLeast(0)
                gravity = Gravity.START
            }.also { triangle.layoutParams = it }
        }
        PopupWindowCompat.showAsDropDown(popup, this, 0, 0, Gravity.START)
    }
}

/** Dims the whole window but the anchor's bounds. */
@SuppressLint("ViewConstructor")
private class SpotlightView(context: Context, private val anchor: View) : View(context) {
    private val paint = Paint().apply { color = Color.argb(0x99, 0, 0, 0) }

    override fun onDraw(canvas: Canvas) {
        val anchorLocation = IntArray(2).also { anchor.getLocationInWindow(it) }
        val ownLocation = IntArray(2).also { getLocationInWindow(it) }
        val left = (anchorLocation[0] - ownLocation[0]).toFloat()
        val top = (anchorLocation[1] - ownLocation[1]).toFloat()
        val path = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addRect(left, top, left + anchor.width, top + anchor.height, Path.Direction.CW)
        }
        canvas.drawPath(path, paint)
    }
}
