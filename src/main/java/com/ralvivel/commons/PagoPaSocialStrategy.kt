/*
 * Builds the share caption for a postal slip payment from one string resource that holds three
 * lines, along with the background drawable and the placeholder bitmap. The text lambda splits the
 * resource on "\n" and styles each piece by its position. The first line is uppercased and gets
 * its newline back. The second is trimmed, uppercased, bold and primary-colored. The third is
 * trimmed and uppercased with no newline after it. Any lines after the third are dropped, and
 * fewer lines simply give fewer parts.
 */
package com.ralvivel.commons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

import com.ralvivel.consumer.resources.R

class PagoPaSocialStrategy(
    context: Context,
) : SocialStategy {

    /**
     * Read once when the object is built, and reused by every text call.
     */
    private val resource = context.getString(R.string.payment_sharing_top_message_postal_slip)

    override val text: () -> SpannableStringBuilder = {
        //sono 3 stringhe in una
        val lines = resource.split("\n")
        val builder = SpannableStringBuilder().apply {
            // mapIndexed is run only for the appends and spans it makes; the list it returns is
            // discarded.
            lines.mapIndexed { index, s ->
                //manipolazione sullo style della String e sul Span
                when (index) {
                    0 -> {
                        val wordToSpan = (s + "\n").uppercase()
                        append(wordToSpan)
                    }
                    // Both start indexes equal length before the append, so the color and bold
                    // spans cover the trimmed second line plus its newline. For example, if the
                    // first line is "ab", the builder holds "AB\n" (length 3), and the spans run
                    // from 3 to 3 + trimmed length + 1.
                    1 -> {
                        //primo pezzo di testo grassetto
                        val blackStartIndex1 = length

                        //secondo pezzo di testo colorato col colore primary
                        val primaryStartIndex = length
                        val wordToSpan = s.uppercase()
                        append("${wordToSpan.trim()}\n")
                        setSpan(
                            ForegroundColorSpan(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.primary,
                                    context.theme
                                )
                            ), primaryStartIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            StyleSpan(android.graphics.Typeface.BOLD),
                            blackStartIndex1,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    2 -> {
                        // Trimmed so surrounding whitespace from the resource is not shown, and no
                        // newline follows this last part.
                        val wordToSpan = s.trim().uppercase()
                        append(wordToSpan)
                    }
                    else -> ""
                }
            }
        }

        builder
    }

    /**
     * The url argument is not read: every call returns the pagoPA share drawable, or null if the
     * lookup fails.
     */
    override val backgroundImage: (String) -> Drawable? =
        {  url -> ContextCompat.getDrawable(context, R.drawable.img_share_pagopa) }

    /**
     * Draws the postal slip placeholder into a 180 by 180 pixel bitmap, or returns null if the
     * drawable lookup gives null.
     */
    override val placeHolder: () -> Bitmap? =
        { ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.ic_placeholder_postal_slip,
            context.theme
        )?.toBitmap(180, 180) }

}
