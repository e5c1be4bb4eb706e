package com.ralvivel.consumer.views.transition

import android.view.View

/**
 * Sets a view's bounds in one call; ViewUtils picks the implementation for the SDK level.
 */
internal abstract class ViewUtilsBase {
    abstract fun setLeftTopRightBottom(v: View, left: Int, top: Int, right: Int, bottom: Int)
}
