/*
 * Builds the three-part uppercase caption, the background drawable and the placeholder bitmap used
 * when sharing a gift card. The text lambda first appends the sharing message and a newline. It
 * then appends the shop name and a newline in bold and the primary color, and ends with a bold
 * closing phrase. Each span starts at the builder length saved just before its part is appended.
 * Every call of text builds a new builder from the context given at construction.
 */
package com.ralvivel.commons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

import com.ralvivel.consumer.resources.R

class NewGiftCardsSocialStrategy(
    context: Context,
    shopName: String?
) : SocialStategy {

    /**
     * Both start indexes are taken before the shop name is appended, so the color and bold spans
     * cover exactly the shop name and its newline. A null shop name appends only "\n", which gives
     * a one-character span. The span end is exclusive, so the closing phrase appended at that end
     * does not take the color.
     */
    override val text: () -> SpannableStringBuilder = {
        val builder = SpannableStringBuilder()
        var part: String
        var wordToSpan: CharSequence
        var startIndex: Int
        var endIndex: Int

        part = context.getString(R.string.payment_gift_card_sharing_message) + "\n"
        wordToSpan = part.uppercase()
        builder.append(wordToSpan)

        //secondo pezzo di testo in grassetto
        val boldStartIndex = builder.length

        //e colorato col colore primary
        startIndex = builder.length
        part =  shopName.orEmpty() + "\n"
        wordToSpan = part.uppercase()
        builder.append(wordToSpan)
        builder.setSpan(
            ForegroundColorSpan(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.primary,
                    context.theme
                )
            ), startIndex, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            boldStartIndex,
            builder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )


        //terzo pezzo di testo grassetto
        startIndex = builder.length
        wordToSpan = (context.getString(R.string.share_with_ralvivel)).uppercase()
        builder.append(wordToSpan)
        endIndex = builder.length
        builder.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        builder
    }

    /**
     * The url argument is not read: every call returns the top-up share drawable, which is null if
     * the lookup fails.
     */
    override val backgroundImage: (String) -> Drawable? =
        {  url -> ContextCompat.getDrawable(context, R.drawable.img_share_topup) }

    /**
     * Draws the store-front drawable into a 180 by 180 pixel bitmap and returns null only when the
     * drawable lookup gives null.
     */
    override val placeHolder: () -> Bitmap? =
        { ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.ic_store_front_48,
            context.theme
        )?.toBitmap(180, 180) }

}
