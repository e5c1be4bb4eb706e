/*
 * On each finger lift, onTouchEvent maps the touch point to a character offset and looks for a
 * URLSpan there. The listener only sees a span's URL if one is found. LinkMovementMethod handles
 * the event whenever there is no span or the listener returns false.
 */
package com.ralvivel.consumer.faq.details

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Hands a tapped link's URL to [listener]; when the listener does not consume it, the link opens
 * as [LinkMovementMethod] opens it.
 */
class CustomLinkMovementMethod(private val listener: OnLinkClickedListener) : LinkMovementMethod() {

    /**
     * Return true to claim the link; false lets the default handling open it.
     */
    interface OnLinkClickedListener {
        fun onLinkClicked(url: String?): Boolean
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val layout = widget.layout
            // The touch point is relative to the view, so padding is removed and scroll is added
            // to reach layout coordinates; for example x 120 with left padding 16 and scrollX 0
            // gives 104.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
            // When several URL spans cover the offset, only the first one returned is offered to
            // the listener.
            val link = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            if (link != null && listener.onLinkClicked(link.url)) return true
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
