/*
 * Builds the cashback share message and supplies the cashback background image. The message comes
 * from a string resource filled with amount, split on newlines, and each line is uppercased. The
 * text lambda rebuilds the spannable on every call. Which lines are shown bold in the primary
 * color depends on how many lines the resource has.
 */
package com.ralvivel.commons

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.ralvivel.consumer.resources.R

class CashbackSocialStategy(context: Context, amount: String): SocialStategy {

    private val resource = context.getString(com.ralvivel.consumer.resources.R.string.payment_sharing_top_message_cashback, amount)

    /**
     * Only indices 0 to 3 are handled, so any line after the fourth is not appended.
     */
    override val text: () -> SpannableStringBuilder = {
        val list = resource.split("\n")
        SpannableStringBuilder().apply {
            list.forEachIndexed { index, s ->
                when(index) {
                    0 -> {
                        append("$s\n".uppercase())
                    }
                    1 -> {
                        // The second line is always highlighted; both spans cover only the
                        // appended text, from the length before the append to the length after it.
                        val bold = StyleSpan(Typeface.BOLD)
                        val startIndex = length
                        val colorSpan = ForegroundColorSpan(ResourcesCompat.getColor(context.resources, R.color.primary, context.theme))
                        val colorStartIndex = length
                        append("$s\n".uppercase())
                        setSpan(colorSpan, colorStartIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(bold, startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    2 -> {
                        // With four or more lines the third line is highlighted too: four lines
                        // give plain, bold, bold, plain, while three lines give plain, bold,
                        // plain.
                        if (list.size > 3) {
                            val bold = StyleSpan(Typeface.BOLD)
                            val startIndex = length
                            val colorSpan = ForegroundColorSpan(ResourcesCompat.getColor(context.resources, R.color.primary, context.theme))
                            val colorStartIndex = length
                            append("$s\n".uppercase())
                            setSpan(colorSpan, colorStartIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            setSpan(bold, startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        } else {
                            append("$s\n".uppercase())
                        }
                    }
                    3 -> {
                        // The fourth line gets no trailing newline, so it ends the text.
                        append(s.uppercase())
                    }
                }
            }
        }
    }
    override val backgroundImage: (String) -> Drawable? = { ContextCompat.getDrawable(context, R.drawable.img_share_cashback) }
    override val placeHolder: () -> Nothing? = { null }
}
