/*
 * Supplies the sharing visuals for a gift card: a country-specific card image, a small bitmap of
 * that same image, and text that holds only the amount. Each member is a lambda, so the drawable
 * lookup and bitmap conversion run again on every call rather than once at construction.
 */
package com.ralvivel.commons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.ralvivel.consumer.resources.R

class GiftCardStrategy(context: Context, private val amount: String, country: String?) : SocialStategy {

    /**
     * The id argument is ignored. "DE", "FR" and "NL" each pick their own drawable, and any other
     * value, including null, falls back to the IT image.
     */
    override val backgroundImage: (id: String) -> Drawable? =
        {
            ResourcesCompat.getDrawable(
                context.resources,
                when (country) {
                    "DE" -> R.drawable.ic_sharing_amazon_de
                    "FR" -> R.drawable.ic_sharing_amazon_fr
                    "NL" -> R.drawable.ic_sharing_amazon_nl
                    else -> R.drawable.ic_sharing_amazon_it
                },
                context.theme
            )
        }

    /**
     * Uses the same country choice as the background, rasterised at 180x113, and gives null if the
     * drawable can't be loaded.
     */
    override val placeHolder: () -> Bitmap? = {
        ResourcesCompat.getDrawable(
            context.resources,
            when (country) {
                "DE" -> R.drawable.ic_sharing_amazon_de
                "FR" -> R.drawable.ic_sharing_amazon_fr
                "NL" -> R.drawable.ic_sharing_amazon_nl
                else -> R.drawable.ic_sharing_amazon_it
            },
            context.theme
        )?.toBitmap(180, 113)
    }

    override val text: () -> SpannableStringBuilder =
        {
            SpannableStringBuilder().apply {
                append(amount)
            }
        }

}
