// Stand-in for the GIPHY SDK's placeholder hook (com.giphy.sdk:ui), which no registry serves.
package com.giphy.sdk.ui

import android.graphics.drawable.Drawable

interface GiphyLoadingProvider {
    fun getLoadingDrawable(position: Int): Drawable
}
