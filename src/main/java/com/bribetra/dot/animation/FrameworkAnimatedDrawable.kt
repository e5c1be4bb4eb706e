/*
 * Adapts a framework AnimatedVectorDrawable to AnimatedDrawable by passing start, stop and
 * callback clearing straight to it.
 */
package com.bribetra.dot.animation

import android.graphics.drawable.AnimatedVectorDrawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

/** AnimatedDrawable implementation backed by framework's AnimatedVectorDrawable. */
internal class FrameworkAnimatedDrawable(
    private val drawable: AnimatedVectorDrawable,
    callback: Animatable2Compat.AnimationCallback?,
) : AnimatedDrawable {

    init {
        // The framework drawable takes only Animatable2.AnimationCallback, so the compat callback
        // is wrapped in the adapter that forwards its events.
        callback?.let { drawable.registerAnimationCallback(Animatable2CallbackAdapter(it)) }
    }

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
