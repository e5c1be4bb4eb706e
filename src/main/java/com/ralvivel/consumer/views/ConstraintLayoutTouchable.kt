package com.ralvivel.consumer.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

class ConstraintLayoutTouchable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * When true, every touch goes to this layout's own onTouchEvent instead of its children.
     */
    var overlayVisible = false

    // While the overlay is shown, touches are kept from reaching the children
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return overlayVisible
    }
}
