/*
 * Shows one Giphy Media at original rendition inside a small rounded card with no elevation; bind
 * sets the media and returns the inner GPHMediaView so the caller can configure it further.
 */
package com.ralvivel.consumer.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.ui.views.GPHMediaView
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.views.databinding.ViewGiphyButtonBinding

class GiphyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attrs, defStyle) {

    private val binding = ViewGiphyButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Sized as LinearLayout params, 80 dp wide by 40 dp high, with the corner radius also
        // converted through the dp extension.
        layoutParams = LinearLayout.LayoutParams(80.dp, 40.dp)
        elevation = 0f
        radius = 8f.dp
    }

    fun bind(media: Media): GPHMediaView {
        binding.media.setMedia(media, RenditionType.original)
        return binding.media
    }
}
