/*
 * Runs a MagnifEyeAnimator's onFinished callback whenever an Android animator ends, which also
 * happens after it is cancelled.
 */
package com.bribetra.dot.autocapture

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(private val endCallback: MagnifEyeAnimator) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        endCallback.onFinished.invoke()
    }
}
