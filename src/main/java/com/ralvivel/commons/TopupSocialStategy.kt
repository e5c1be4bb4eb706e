/*
 * Supplies the top-up content for sharing through the SocialStategy contract as three lambdas, all
 * of which capture the constructor's context. The text lambda splits a multi-line string resource
 * and appends each line in upper case to a new builder on every call. The second line, and the
 * third when there are more than three lines, is bold in the primary colour. The background lambda
 * returns one fixed drawable, and the placeholder is a fixed icon rendered as a bitmap.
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
import java.util.Locale

class TopupSocialStategy(context: Context) : SocialStategy {

    /**
     * The string is resolved once, at construction, and reused by every call to text.
     */
    private val resource = context.getString(R.string.payment_sharing_top_message_topup)

    /**
     * Locale.ROOT makes the upper-casing independent of the device locale, so an 'i' is not turned
     * into a dotted capital I. The mapIndexed result is discarded; the builder is the output.
     */
    override val text: () -> SpannableStringBuilder = {
            val text = resource.split("\n")
            val builder = SpannableStringBuilder()
            text.mapIndexed { index, chunk ->
                when (index) {
                    // The newline removed by split is added back, so each line still starts a new
                    // row.
                    0 -> {
                        builder.append("$chunk\n".uppercase(Locale.ROOT))
                    }

                    // index and indexColor hold the same offset, taken before the append. Both
                    // spans therefore cover this line and its trailing newline.
                    1 -> {
                        val styleSpan = StyleSpan(Typeface.BOLD)
                        val index = builder.length
                        val coloSpan = ForegroundColorSpan(
                            ResourcesCompat.getColor(
                                context.resources,
                                R.color.primary,
                                context.theme
                            )
                        )
                        val indexColor = builder.length
                        builder.append("$chunk\n".uppercase(Locale.ROOT))
                        builder.setSpan(
                            coloSpan,
                            indexColor,
                            builder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        builder.setSpan(
                            styleSpan,
                            index,
                            builder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }

                    2 -> {
                        // Example: with four lines, line three is highlighted like line two. With
                        // exactly three lines it is plain and still ends in a newline.
                        if (text.size > 3) {

                            val styleSpan = StyleSpan(Typeface.BOLD)
                            val index = builder.length
                            val coloSpan = ForegroundColorSpan(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.primary,
                                    context.theme
                                )
                            )
                            val indexColor = builder.length
                            builder.append("$chunk\n".uppercase(Locale.ROOT))
                            builder.setSpan(
                                coloSpan,
                                indexColor,
                                builder.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            builder.setSpan(
                                styleSpan,
                                index,
                                builder.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )

                        } else {
                            builder.append("$chunk\n".uppercase(Locale.ROOT))
                        }
                    }

                    3 -> {
                        // The fourth line is the only one appended without a trailing newline.
                        builder.append(chunk.uppercase(Locale.ROOT))

                    }

                    else -> {
                        ""
                    }
                }
            }
            builder
        }
    /**
     * The order argument is ignored; every call returns the same top-up drawable.
     */
    override val backgroundImage: (String)-> Drawable? =
        { order -> ContextCompat.getDrawable(context, R.drawable.img_share_topup) }
    /**
     * The icon is rendered to a 180 by 180 bitmap. If the drawable cannot be loaded, the result is
     * null.
     */
    override val placeHolder: () -> Bitmap? =
        { ContextCompat.getDrawable(context, R.drawable.ic_phone_topup_48)?.toBitmap(180,180) }
}
