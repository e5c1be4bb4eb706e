/*
 * On API 29 and above, calls View.setLeftTopRightBottom directly, without the parent class's error
 * guard.
 */
package com.ralvivel.consumer.views.transition

import android.view.View

internal class ViewUtilsApi29 : ViewUtilsApi22() {
    override fun setLeftTopRightBottom(v: View, left: Int, top: Int, right: Int, bottom: Int) {
        v.setLeftTopRightBottom(left, top, right, bottom)
    }
}
