/*
 * Forwards framework animation start and end events to a wrapped Animatable2Compat callback, so a
 * single compat callback type can be registered on a framework AnimatedVectorDrawable.
 */
package com.bribetra.dot.animation

import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

/** Animatable2.AnimationCallback wrapper over Animatable2Compat.AnimationCallback */
internal class Animatable2CallbackAdapter(
    private val callback: Animatable2Compat.AnimationCallback
) : Animatable2.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable) {
        callback.onAnimationEnd(drawable)
    }

    override fun onAnimationStart(drawable: Drawable) {
        callback.onAnimationStart(drawable)
    }
}
