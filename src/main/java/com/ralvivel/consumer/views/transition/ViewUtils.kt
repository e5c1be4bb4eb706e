/*
 * Routes setLeftTopRightBottom to an implementation chosen once by SDK level: ViewUtilsApi29 on
 * API 29 and above, ViewUtilsApi22 below.
 */
package com.ralvivel.consumer.views.transition

import android.os.Build
import android.view.View

internal object ViewUtils {
    private var IMPL: ViewUtilsBase = if (Build.VERSION.SDK_INT >= 29) {
        ViewUtilsApi29()
    } else {
        ViewUtilsApi22()
    }

    fun setLeftTopRightBottom(v: View, left: Int, top: Int, right: Int, bottom: Int) {
        IMPL.setLeftTopRightBottom(v, left, top, right, bottom)
    }
}
