// Stand-ins for the GIPHY SDK's media views (com.giphy.sdk:ui), which no registry serves: image views
// that load the chosen rendition's still through the served Coil image loader.
package com.giphy.sdk.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import coil.load
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.RenditionType

open class GifView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    var media: Media? = null
        private set

    fun setMedia(media: Media?, renditionType: RenditionType = RenditionType.fixedWidth, placeholder: Drawable? = null) {
        this.media = media
        val images = media?.images
        val image = if (renditionType == RenditionType.original) images?.original else images?.fixedWidth
        if (image?.gifUrl == null) {
            setImageDrawable(placeholder)
        } else {
            load(image.gifUrl) { placeholder(placeholder) }
        }
    }
}

open class GPHMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GifView(context, attrs, defStyleAttr)
