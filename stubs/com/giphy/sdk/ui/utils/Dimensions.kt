// Stand-in for the GIPHY SDK's dp-to-pixel helper (com.giphy.sdk:ui), which no registry serves.
package com.giphy.sdk.ui.utils

import android.content.res.Resources

val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
