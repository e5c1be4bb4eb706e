package com.bribetra.dot.animation

/** An animated vector drawable, framework or compat, driven the same way. */
interface AnimatedDrawable {
    fun start()

    fun stop()

    fun clearAnimationCallbacks()
}
