/*
 * Adapts a View inside a ConstraintLayout to TabSelectorPositionable. Sizes come from the view,
 * its parent and the system display metrics, and the margin is written through
 * ConstraintLayout.LayoutParams. Deferred work uses the root view's global layout listener or
 * View.post.
 */
package com.ralvivel.consumer.main.presentation.qrcode.utils

import android.content.res.Resources
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * View implementation of TabSelectorPositionable
 */
class ViewTabSelectorPositionable(
    private val view: View
) : TabSelectorPositionable {

    override val displayDensity: Float
        get() = view.context.resources.displayMetrics.density

    /**
     * A zero height, or a parent that is not a View, yields null, which makes the manager wait for
     * layout.
     */
    override val parentHeight: Int?
        get() = (view.parent as? View)?.let { parent ->
            if (parent.height > 0) parent.height else null
        }

    override val screenHeightPx: Int
        get() = Resources.getSystem().displayMetrics.heightPixels

    override fun setBottomMargin(marginPx: Int) {
        // The cast needs ConstraintLayout.LayoutParams and throws for any other type.
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = marginPx
        // Assigning layoutParams again makes the view lay out with the new margin.
        view.layoutParams = layoutParams
    }

    override fun show() {
        view.visibility = View.VISIBLE
    }

    override fun onLayoutReady(callback: () -> Unit) {
        val rootView = view.rootView
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener stays registered until the parent has a height, then removes itself
                // before running the callback, so the callback runs once.
                if (parentHeight != null) {
                    rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    callback()
                }
            }
        })
    }

    override fun post(action: () -> Unit) {
        view.post { action() }
    }

    override val yPositionInWindow: Float?
        get() = if (view.isLaidOut) {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            val yPx = location[1]
            // Dividing by density gives dp, for example 550px at density 2.75 gives 200.
            yPx / displayDensity
        } else null
}
