package com.ralvivel.consumer.scanner.camerax

import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs the block once, on the first layout with a non-zero size. The listener is removed first, so
 * later layouts never repeat it.
 */
internal inline fun View.afterMeasured(crossinline block: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                block()
            }
        }
    })
}
