/*
 * Supplies share content for a shop: styled text, a fixed shop background and a 180 by 180
 * storefront bitmap placeholder. Spans are set right after each append, using the builder length
 * taken before that append as the start index, so each span covers only its own segment.
 */
package com.ralvivel.commons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.ralvivel.consumer.resources.R
import java.util.Locale

class ShopSocialStrategy(
    context: Context,
    shopName: String?,
    city: String?
) : SocialStategy {

    /**
     * Only the first line of this resource is shown; any further lines are discarded.
     */
    private val resource = context.getString(R.string.payment_sharing_top_message_shop)

    /**
     * Output is the resource's first line, then the shop name in bold and the primary colour, then
     * the city in bold. A null shopName or city renders as nothing.
     */
    override val text: () -> SpannableStringBuilder = {
        val cityNN = city ?: ""

        val spannable: SpannableStringBuilder = SpannableStringBuilder()
        resource.split("\n").mapIndexed { index: Int, text: String ->
            if (index == 0) {
                // Uses the default locale, unlike the Locale.ROOT uppercasing of the name and
                // city, so the heading's case mapping can vary with the device language.
                spannable.append("$text\n".uppercase(Locale.getDefault()))
            } else {
                ""
            }
        }

        val span = StyleSpan((Typeface.BOLD))
        val to = spannable.length
        val color = ResourcesCompat.getColor(context.resources, R.color.primary, context.theme)
        val colorSpan = ForegroundColorSpan(color)
        val colorStart = spannable.length
        spannable.append("${shopName.orEmpty()}\n".uppercase(Locale.ROOT))
        spannable.setSpan(colorSpan, colorStart, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(span, to, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        val span2 = StyleSpan((Typeface.BOLD))
        val to2 = spannable.length
        spannable.append(cityNN.uppercase(Locale.ROOT))
        spannable.setSpan(span2, to2, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannable
    }

    /**
     * The type argument is ignored.
     */
    override val backgroundImage: (String) -> Drawable? = {
        ContextCompat.getDrawable(context, R.drawable.img_share_shop)
    }

    /**
     * Yields null if the drawable cannot be resolved; otherwise it is rasterised at 180 by 180
     * pixels, whatever its intrinsic size.
     */
    override val placeHolder: () -> Bitmap? = {
        (ResourcesCompat.getDrawable(context.resources, R.drawable.ic_store_front_48, context.theme)?.toBitmap(180, 180))
    }
}
