/*
 * Supplies donation share content as lambdas that are evaluated on each call. The headline text
 * combines a string resource, read once at construction, with the payee name. The placeholder is a
 * bitmap of the donations icon, and the background is a fixed default image.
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

class DonationSocialStrategy(context: Context, name: String?) : SocialStategy {

    private val resource = context.getString(R.string.payment_sharing_top_message_shop)

    /**
     * Only the first line of the resource is kept, uppercased and with its newline; the other
     * lines add nothing. Both spans start where the name begins, so only the name is coloured and
     * bold. For example, "Pay\nat shop" with name "Ann" gives "PAY\nANN\n", with the styling
     * applied to "ANN\n".
     */
    override val text: () -> SpannableStringBuilder = {
        val splitResource = resource.split("\n")
        val builder = SpannableStringBuilder()

        splitResource.mapIndexed { index, resource ->
            if (index == 0) builder.append(("$resource\n").uppercase(Locale.getDefault())) else ""
        }

        val boldStart = builder.length
        val colorStart = builder.length

        builder.append(("${name.orEmpty()}\n").uppercase())

        builder.setSpan(
            ForegroundColorSpan(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.primary,
                    context.theme
                )
            ),
            colorStart,
            builder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            boldStart,
            builder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        builder
    }

    /**
     * Scales the icon to 180 by 180 pixels, and returns null when the drawable can't be loaded.
     */
    override val placeHolder: () -> Bitmap? = {
        ResourcesCompat.getDrawable(context.resources, R.drawable.ic_service_donations, context.theme)?.toBitmap(180, 180)
    }

    /**
     * The string argument is ignored; every call returns the same default share image.
     */
    override val backgroundImage: (String) -> Drawable? = {
        ContextCompat.getDrawable(context, R.drawable.img_share_default)
    }
}
