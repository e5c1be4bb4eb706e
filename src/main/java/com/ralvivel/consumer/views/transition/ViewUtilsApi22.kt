/*
 * Sets all four view edges in one call through a guarded View.setLeftTopRightBottom. After the
 * first NoSuchMethodError, the companion flag shared by all instances makes later calls no-ops.
 */
package com.ralvivel.consumer.views.transition

import android.view.View

internal open class ViewUtilsApi22 : ViewUtilsBase() {
    override fun setLeftTopRightBottom(v: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (sTryHiddenSetLeftTopRightBottom) {
            try {
                v.setLeftTopRightBottom(left, top, right, bottom)
            } catch (e: NoSuchMethodError) {
                sTryHiddenSetLeftTopRightBottom = false
            }
        }
    }

    companion object {
        private var sTryHiddenSetLeftTopRightBottom = true
    }
}
