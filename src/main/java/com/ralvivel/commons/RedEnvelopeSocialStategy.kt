/*
 * Supplies the red envelope share content: a two-line styled headline from one string resource, a
 * gifts background drawable and no placeholder image. Lines are folded by index into one
 * SpannableStringBuilder.
 */
package com.ralvivel.commons

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.ralvivel.consumer.resources.R

class RedEnvelopeSocialStategy(context: Context) : SocialStategy {
    private val resource = context.getString(R.string.payment_sharing_top_message_red_envelope)

    /**
     * Each call builds a new builder and uppercases the lines one by one.
     */
    override val text: () -> SpannableStringBuilder = {
        resource.split("\n")
            .foldIndexed(SpannableStringBuilder()) { index, acc, s ->
                when (index) {
                    0 -> {
                        acc.apply {
                            append("$s\n".uppercase())
                        }
                    }
                    // Both bounds equal the builder length before appending, so colour and bold
                    // cover the whole second line. No newline follows it, and since later lines
                    // append nothing, it closes the headline.
                    1 -> {
                        val boldSpan = StyleSpan(Typeface.BOLD)
                        val startIndex = acc.length
                        val color = ResourcesCompat.getColor(context.resources, R.color.primary, context.theme)
                        val colorSpan = ForegroundColorSpan(color)
                        val endIndex = acc.length

                        acc.apply {
                            append(s.uppercase())
                            setSpan(colorSpan, endIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            setSpan(boldSpan, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                    else -> {
                        acc.apply {
                            append("")
                        }
                    }
                }
            }
    }

    /**
     * Returns the same drawable for any String argument.
     */
    override val backgroundImage: (String) -> Drawable? = {
        ContextCompat.getDrawable(context, R.drawable.img_share_gifts)
    }

    /**
     * Always null, so callers receive no placeholder bitmap for this kind.
     */
    override val placeHolder = {
        null
    }
}
