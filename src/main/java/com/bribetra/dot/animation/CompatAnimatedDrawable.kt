/*
 * Adapts an AnimatedVectorDrawableCompat to AnimatedDrawable by passing start, stop and callback
 * clearing straight to it, and registers the optional callback once at construction.
 */
package com.bribetra.dot.animation

import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

/** AnimatedDrawable implementation backed by AnimatedVectorDrawableCompat. */
internal class CompatAnimatedDrawable(
    private val drawable: AnimatedVectorDrawableCompat,
    callback: Animatable2Compat.AnimationCallback?,
) : AnimatedDrawable {

    init {
        callback?.let { drawable.registerAnimationCallback(it) }
    }

    /**
     * Drops every registered callback, including the one added in init, so later runs report no
     * events.
     */
    override fun clearAnimationCallbacks() {
        drawable.clearAnimationCallbacks()
    }

    override fun start() {
        drawable.start()
    }

    override fun stop() {
        drawable.stop()
    }
}
