/*
 * Scales Float values by the system display density: px divides and dp multiplies.
 */
package com.ralvivel.consumer.extensions

import android.content.res.Resources

val Float.px: Float
    get() = this / Resources.getSystem().displayMetrics.density

val Float.dp: Float
    get() = toFloat() * Resources.getSystem().displayMetrics.density
