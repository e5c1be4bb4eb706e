/*
 * A deprecated review helper whose launchFlow ignores its activity and does nothing.
 */
package com.ralvivel.commons

import android.app.Activity
import android.content.Context

@Deprecated("Use Activity.launchInAppReview instead")
internal class Review(context: Context) {
    fun launchFlow(activity: Activity) {
        // do nothing
    }
}
