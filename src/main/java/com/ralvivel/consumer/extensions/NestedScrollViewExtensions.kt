/*
 * Scrolls a NestedScrollView after an optional delay on the main looper, by the distance from the
 * current visible bottom to a target child's bottom.
 */
package com.ralvivel.consumer.extensions

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.IdRes
import androidx.core.widget.NestedScrollView

fun NestedScrollView.scrollToBottom(delay: Long = 0L) {
    Handler(Looper.getMainLooper()).postDelayed({
        val view = getChildAt(childCount - 1)
        // The delta is the target bottom plus padding minus the visible bottom (scrollY + height);
        // a negative value scrolls up.
        this.smoothScrollBy(0, view.bottom + paddingBottom - (scrollY + height))
    },
    delay
    )
}

fun NestedScrollView.scrollToBottomOf(@IdRes childViewId: Int, delay: Long = 0L) {
    Handler(Looper.getMainLooper()).postDelayed({
        val view = findViewById<View>(childViewId)
        this.smoothScrollBy(0, view.bottom + 128.dp - (scrollY + height))
    },
    delay
    )
}
