/*
 * Animates the "progress" property from its current value to percent, starting after 400 ms and
 * decelerating over 700 ms.
 */
package com.ralvivel.consumer.extensions

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar

fun ProgressBar.smoothProgress(percent: Int) {
    ObjectAnimator.ofInt(this, "progress", percent).apply {
        duration = 700
        interpolator = DecelerateInterpolator()
        startDelay = 400
        start()
    }
}
