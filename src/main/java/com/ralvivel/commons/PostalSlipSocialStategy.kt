/*
 * Supplies the postal slip share content: a styled headline taken from one string resource, a
 * fixed background drawable and a 180 by 180 placeholder bitmap. The headline is built by
 * splitting the resource on newlines and folding each line into one SpannableStringBuilder, where
 * each line's style is set by its index.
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

class PostalSlipSocialStategy(context: Context) : SocialStategy {
    private val resource = context.getString(R.string.payment_sharing_top_message_postal_slip)

    /**
     * Rebuilt on every call; lines past the third append nothing, so only the first three appear.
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
                    // Both bounds are read before appending, so colour and bold cover exactly this
                    // line and its newline: after a first line "PAY" the builder holds 4
                    // characters, so both spans start at 4.
                    1 -> {
                        val boldSpan = StyleSpan(Typeface.BOLD)
                        val startIndex = acc.length
                        val color = ResourcesCompat.getColor(context.resources, R.color.primary, context.theme)
                        val colorSpan = ForegroundColorSpan(color)
                        val endIndex = acc.length

                        acc.apply {
                            append("$s\n".uppercase())
                            setSpan(colorSpan, endIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            setSpan(boldSpan, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                    // No trailing newline here, so the headline ends on this line.
                    2 -> {
                        acc.apply {
                            append("$s".uppercase())
                        }
                    }
                    else -> acc.apply {
                        append("")
                    }
                }
            }
    }

    /**
     * The String argument is ignored.
     */
    override val backgroundImage: (String) -> Drawable? = {
        ContextCompat.getDrawable(context, R.drawable.img_share_pagopa)
    }

    override val placeHolder: () -> Bitmap? = {
        ResourcesCompat.getDrawable(context.resources, R.drawable.ic_placeholder_postal_slip, context.theme)
            ?.toBitmap(
                width = 180,
                height = 180
            )
    }
}
