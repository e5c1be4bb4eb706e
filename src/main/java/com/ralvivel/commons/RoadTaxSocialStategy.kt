/*
 * Supplies the road tax share content under SocialStategy: a three-line headline built from one
 * string resource, a road tax background drawable and a 180 by 180 placeholder bitmap taken from
 * the postal slip resource. Splitting on newlines and folding by index means each line's style
 * depends only on its position.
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

class RoadTaxSocialStategy(context: Context) : SocialStategy {
    private val resource = context.getString(R.string.payment_sharing_top_message_road_tax)

    /**
     * Returns a fresh SpannableStringBuilder per call; a resource with more than three lines has
     * its extra lines dropped, and one with fewer lines simply yields a shorter headline.
     */
    override val text: () -> SpannableStringBuilder = {
        resource
            .split("\n")
            .foldIndexed(SpannableStringBuilder()) { index, acc, s ->
                when (index) {
                    0 -> {
                        acc.apply {
                            val text = "$s\n".uppercase()
                            append(text)
                        }
                    }
                    1 -> {
                        val boldSpan = StyleSpan(Typeface.BOLD)
                        val startIndex = acc.length
                        val color = ResourcesCompat.getColor(context.resources, R.color.primary, context.theme)
                        val colorSpan = ForegroundColorSpan(color)
                        val endIndex = acc.length

                        acc.apply {
                            val text = "$s\n".uppercase()
                            append(text)
                            // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the span start join
                            // the span but not text appended after it. Both spans start at the
                            // same index, read before the append.
                            setSpan(colorSpan, endIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            setSpan(boldSpan, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                    2 -> {
                        acc.apply {
                            // Unlike the first two lines, this one gets no newline, so nothing
                            // trails the headline.
                            val text = s.uppercase()
                            append(text)
                        }
                    }
                    else -> acc.apply {
                        append("")
                    }
                }
            }
    }

    override val backgroundImage: (String) -> Drawable? = {
        ContextCompat.getDrawable(context, R.drawable.img_share_roadtax)
    }

    override val placeHolder: () -> Bitmap? = {
        ResourcesCompat.getDrawable(context.resources, R.drawable.ic_placeholder_postal_slip, context.theme)
            ?.toBitmap(
                width = 180,
                height = 180
            )
    }
}
