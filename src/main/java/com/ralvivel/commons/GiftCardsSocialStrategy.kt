/*
 * Builds the sharing content for a shop: a three-line styled message, a fixed shop background and
 * a storefront placeholder bitmap. The text lambda rebuilds its spannable on each call, so the
 * strings and the primary colour are read from the context at that moment.
 */
package com.ralvivel.commons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.ralvivel.consumer.resources.R

class GiftCardsSocialStrategy(context: Context, shopName: String?) :
    SocialStategy {

    override val text: () -> SpannableStringBuilder = {

        SpannableStringBuilder().apply {

            val topMessage: String = context.getString(R.string.payment_sharing_topup_message) + "\n"

            append(topMessage.uppercase())

            val styleSpanShopName = StyleSpan(Typeface.BOLD)
            // The start is captured before the append, so both spans cover exactly the shop-name
            // line, newline included. A null shopName leaves only the newline, so the colour and
            // bold then cover one character.
            val storeNameSpanStart = length
            val colorSpanShopName = ForegroundColorSpan(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.primary,
                    context.theme
                )
            )

            append((shopName.orEmpty() + '\n').uppercase())
            // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the span start join the span, while
            // text appended at its end does not.
            setSpan(
                colorSpanShopName,
                storeNameSpanStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                styleSpanShopName,
                storeNameSpanStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // The offer span starts where the shop line ends, so its bold never overlaps the
            // coloured shop span.
            val offerSpanStart = length
            val styleSpanOffer = StyleSpan(Typeface.BOLD)
            append(
                context.getString(R.string.share_with_ralvivel).uppercase()
            )
            setSpan(
                styleSpanOffer,
                offerSpanStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

    }

    /**
     * Ignores id and always returns the same shop image.
     */
    override val backgroundImage: (id: String) -> Drawable? =
        {
            ContextCompat.getDrawable(context, R.drawable.img_share_shop)
        }

    /**
     * Rasterised as a 180x180 square, unlike the 180x113 gift card placeholder.
     */
    override val placeHolder: () -> Bitmap? = {
        ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.ic_store_front_48,
            context.theme
        )?.toBitmap(180, 180)
    }

}
