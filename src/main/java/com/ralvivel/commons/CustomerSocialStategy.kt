/*
 * Supplies payment-sharing content: a styled text from a resource chosen by payment direction with
 * the actor inserted, a fixed background drawable and no placeholder bitmap.
 */
package com.ralvivel.commons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.italic
import com.ralvivel.consumer.resources.R

class CustomerSocialStategy(
    context: Context,
    actor: String?,
    isDirectionIn: Boolean,
) : SocialStategy {
    /**
     * Resolved once at construction, so later changes to direction or locale are not reflected.
     */
    private val resource: String = if (isDirectionIn) {
        context.getString(R.string.payment_sharing_top_message_p2p_in, actor)
    } else {
        context.getString(R.string.payment_sharing_top_message_p2p_out, actor)
    }

    // First line bold and upper case, second line italic, the rest is dropped.
    override val text: () -> SpannableStringBuilder = {
        val string = SpannableStringBuilder()
        resource.split("\n").mapIndexed { i, text ->
            when (i) {
                0 -> {
                    // For example, "Sent\nThanks\nBye" yields bold "SENT\n", then italic
                    // "Thanks\n", and "Bye" is dropped.
                    val message = "$text\n".uppercase()
                    string.bold { append(message) }
                }
                // The mapIndexed result is discarded; only the appends done as side effects build
                // the text.
                1 -> string
                    .italic { append("$text\n") }
                else -> ""
            }
        }
        string
    }

    /**
     * The String argument is ignored, so every call returns the same drawable.
     */
    override val backgroundImage: (String) -> Drawable? = {
        ContextCompat.getDrawable(context, R.drawable.img_share_customer)
    }

    override val placeHolder: () -> Bitmap? = { null }
}
