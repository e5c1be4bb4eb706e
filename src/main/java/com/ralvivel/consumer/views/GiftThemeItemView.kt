/*
 * Displays one red envelope theme preview. It inflates its layout into itself and then loads the
 * theme's preview image URL into the image view.
 */
package com.ralvivel.consumer.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.models.config.ConfigRedEnvelopeLayout
import com.ralvivel.consumer.views.databinding.ViewGiftThemeItemBinding

class GiftThemeItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: ViewGiftThemeItemBinding

    init {
        binding = ViewGiftThemeItemBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * This two-argument constructor is the one Android calls when it inflates the view from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    fun setup(redEnvelopTheme: ConfigRedEnvelopeLayout) {
        // Because previewImage is nullable, the URL passed to loadImage can be null.
        binding.imageView.loadImage(redEnvelopTheme.previewImage?.url)
    }
}
