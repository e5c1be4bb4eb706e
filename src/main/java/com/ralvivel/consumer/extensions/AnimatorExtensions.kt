/*
 * Sets an animator's interpolator and returns that same animator, so calls can be chained.
 */
package com.ralvivel.consumer.extensions

import android.animation.Animator
import android.animation.TimeInterpolator

fun Animator.interpolator(interpolator: TimeInterpolator): Animator {
    this.interpolator = interpolator

    return this
}
