package com.bribetra.dot.animation

import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

/** Factory that wraps a [Drawable] in the matching [AnimatedDrawable] implementation. */
internal object AnimatedDrawableFactory {

    /**
     * Builds an [AnimatedDrawable] from the given [drawable].
     *
     * @param drawable must be an instance of [AnimatedVectorDrawable] or [AnimatedVectorDrawableCompat]
     * @param callback optional animation callback
     * @throws IllegalArgumentException if [drawable] is neither of the supported types
     */
    fun create(
        drawable: Drawable,
        callback: Animatable2Compat.AnimationCallback? = null,
    ): AnimatedDrawable {
        return when {
            // The framework type is checked first, so a drawable that matches it never reaches the
            // compat branch.
            drawable is AnimatedVectorDrawable ->
                createFrameworkDrawable(drawable, callback)

            else ->
                if (drawable is AnimatedVectorDrawableCompat)
                    // Any other drawable type throws instead of being wrapped.
                    createCompatDrawable(drawable, callback)
                else
                    throw IllegalArgumentException("Unsupported Drawable subclass: ${drawable::class.java}")
        }
    }

    private fun createFrameworkDrawable(
        drawable: Drawable,
        callback: Animatable2Compat.AnimationCallback?,
    ): FrameworkAnimatedDrawable {
        // This cast cannot fail because create calls it only after the AnimatedVectorDrawable
        // check.
        return FrameworkAnimatedDrawable(drawable as AnimatedVectorDrawable, callback)
    }

    private fun createCompatDrawable(
        drawable: Drawable,
        callback: Animatable2Compat.AnimationCallback?,
    ): CompatAnimatedDrawable {
        // This cast cannot fail because create calls it only after the
        // AnimatedVectorDrawableCompat check.
        return CompatAnimatedDrawable(drawable as AnimatedVectorDrawableCompat, callback)
    }
}
