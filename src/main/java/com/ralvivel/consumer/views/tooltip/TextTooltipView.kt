/*
 * Shows a text tooltip in a PopupWindow dropped below this anchor view, with an arrow whose start
 * margin points at the anchor. showTextTooltipV2 works in two passes. It first shows an invisible
 * popup only to read the tooltip's measured width, then dismisses it and shows a second popup,
 * shifted left if it would run past the right edge of the visible frame. Once that popup is laid
 * out, it places the arrow. showTextTooltip is a single-pass variant aligned to the anchor's
 * start, and both share the private inflate, popup, text and arrow helpers.
 */
package com.ralvivel.consumer.views.tooltip

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import com.ralvivel.consumer.extensions.showOrInvisible
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.databinding.LayoutTextTooltipViewBinding

fun View.showTextTooltipV2(
    activity: Activity,
    text: String,
    anchorClicked: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) {
    // arrowMargin is subtracted from the arrow's target x when placing the arrow. popupMargin is
    // the default leftward shift of the popup.
    val arrowMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_3)
    val popupMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_2)

    // Posting defers the work until pending layout has run, so width, height and the screen
    // location describe the laid-out anchor.
    post {
        val location = IntArray(2)
        getLocationOnScreen(location)
        val initialX = location[0]
        val initialY = location[1]
        val finalX = initialX + width
        val finalY = initialY + height

        val anchorCenterX = (finalX + initialX) / 2
        val outRect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(outRect)
        // The anchor's horizontal centre decides the side. For example, with a frame 1080 wide and
        // an anchor spanning 700..900, the centre is 800, which is greater than 540, so the popup
        // is shown with Gravity.END.
        val shouldBeOnRight = anchorCenterX > outRect.width() / 2

        // The first, invisible popup is only used to measure the tooltip width
        val firstPopupViewBinding = createTextTooltipUI(activity)
        val firstPopup = createPopupWindow(firstPopupViewBinding)
        setupTextTooltipUI(firstPopupViewBinding, text)
        firstPopupViewBinding.root.showOrInvisible(false)

        // The measuring popup uses the same offset and gravity as the real one, so it is measured
        // under matching conditions.
        PopupWindowCompat.showAsDropDown(firstPopup, this@showTextTooltipV2, -popupMargin, 0, if (shouldBeOnRight) Gravity.END else Gravity.START)
        // This runs after the invisible popup's content has been laid out, so measuredWidth holds
        // the real tooltip width.
        firstPopup.contentView.post {
            val contentWidth = firstPopup.contentView.measuredWidth
            firstPopup.dismiss()

            val secondPopupViewBinding = createTextTooltipUI(activity)
            val secondPopup = createPopupWindow(secondPopupViewBinding)
            setupTextTooltipUI(secondPopupViewBinding, text)

            // For example, with a frame 1080 wide, finalX 900, contentWidth 400 and popupMargin
            // 16, 900 + 400 is greater than 1080, so xOffset = 1080 - 16 - 1300 = -236. On the
            // left side, or when the tooltip fits, the offset is just -popupMargin.
            val xOffset = if (!shouldBeOnRight || finalX + contentWidth <= outRect.width()) -popupMargin else outRect.width() - popupMargin - (finalX + contentWidth)
            PopupWindowCompat.showAsDropDown(secondPopup, this@showTextTooltipV2, xOffset, 0, if (shouldBeOnRight) Gravity.END else Gravity.START)
            PopupWindowCompat.setWindowLayoutType(secondPopup, WindowManager.LayoutParams.TYPE_APPLICATION)

            // Only the second popup reports dismissal, so dismissing the measuring popup never
            // calls onDismiss.
            secondPopup.setOnDismissListener { onDismiss?.invoke() }
            // A touch-down inside the anchor's screen rectangle dismisses the tooltip, calls
            // anchorClicked and consumes the event. Returning false leaves every other touch to
            // the popup's normal handling.
            secondPopup.setTouchInterceptor { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val x = event.rawX.toInt()
                        val y = event.rawY.toInt()
                        // The bounds are inclusive and come from the anchor's position captured
                        // when the outer post ran.
                        val clickedInside = x in initialX..finalX && y in initialY..finalY
                        if (clickedInside) {
                            secondPopup.dismiss()
                            anchorClicked?.invoke()
                            return@setTouchInterceptor true
                        }
                    }
                }
                false
            }

            // The arrow margin uses the popup's real on-screen x after layout. For example,
            // anchorCenterX 800, arrowMargin 24 and tooltip x 600 give a margin of 176.
            secondPopup.contentView.post {
                val tooltipLocation = IntArray(2)
                secondPopupViewBinding.root.getLocationOnScreen(tooltipLocation)
                setupArrow(secondPopupViewBinding, anchorCenterX - arrowMargin - tooltipLocation[0])
            }
        }
    }
}

/**
 * Shows a text tooltip under this view, aligned to its start, with the arrow at the view's centre,
 * and hands the shown popup to [onShowListener] (to dismiss it later, for instance).
 */
fun View.showTextTooltip(
    activity: Activity,
    text: String,
    onShowListener: ((PopupWindow) -> Unit)? = null
) {
    val arrowMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_3)
    post {
        val viewBinding = createTextTooltipUI(activity)
        setupTextTooltipUI(viewBinding, text)
        // The popup is start-aligned with no offset, so the arrow sits at half the anchor width
        // minus arrowMargin, clamped at 0. For example, a width of 40 with arrowMargin 24 gives
        // -4, which becomes 0.
        setupArrow(viewBinding, (width / 2 - arrowMargin).coerceAtLeast(0))
        val popup = createPopupWindow(viewBinding)
        PopupWindowCompat.showAsDropDown(popup, this@showTextTooltip, 0, 0, Gravity.START)
        // This is called after the popup is shown, so the receiver can dismiss it.
        onShowListener?.invoke(popup)
    }
}

/**
 * Inflates the tooltip layout without a parent, using the inflater obtained from the given
 * context.
 */
private fun createTextTooltipUI(context: Context): LayoutTextTooltipViewBinding {
    val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    return LayoutTextTooltipViewBinding.inflate(layoutInflater)
}

/**
 * The popup is focusable and sized to its content, and clipping keeps the window within the screen
 * bounds.
 */
private fun createPopupWindow(viewBinding: LayoutTextTooltipViewBinding): PopupWindow {
    return PopupWindow(viewBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        .apply {
            isClippingEnabled = true
        }
}

private fun setupTextTooltipUI(viewBinding: LayoutTextTooltipViewBinding, text: String) {
    viewBinding.tooltipDescription.text = text
}

/**
 * The cast requires the triangle's parent to be a LinearLayout. Reassigning layoutParams is what
 * makes the new margin take effect, since mutating the object alone does not request a layout.
 */
private fun setupArrow(viewBinding: LayoutTextTooltipViewBinding, arrowMarginStart: Int) {
    viewBinding.triangle.apply {
        (layoutParams as LinearLayout.LayoutParams).apply {
            marginStart = arrowMarginStart
            gravity = Gravity.START
        }.apply { layoutParams = this }
    }
}
