/*
 * Helpers for contact screens: one picks a 16dp request icon from a payment request's direction
 * and state, and one computes an integer percentage.
 */
package com.ralvivel.consumer.contacts

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ralvivel.consumer.models.RequestPaymentItem

/**
 * For direction "IN" it uses the outgoing icons and for any other direction the incoming ones. A
 * local_state of "CANCELED" picks the disabled variant.
 */
fun RequestPaymentItem.getMiniRequestPlaceholder(context: Context): Drawable? {
    val state = local_state
    val isDenied = state == "CANCELED"
    return if (direction() == "IN") {
        if (isDenied) {
            ContextCompat.getDrawable(context, R.drawable.ic_request_outgoing_disabled_16)
        } else {
            ContextCompat.getDrawable(context, R.drawable.ic_request_outgoing_16)
        }
    } else {
        if (isDenied) {
            ContextCompat.getDrawable(context, R.drawable.ic_request_incoming_disabled_16)
        } else {
            ContextCompat.getDrawable(context, R.drawable.ic_request_incoming_16)
        }
    }
}

/**
 * The receiver is the percent and the argument is the base, truncated toward zero:
 * 50.percentOf(30) is 15, and 33.percentOf(10) gives 3.3, which becomes 3.
 */
fun Int.percentOf(value: Int): Int = if (this == 0) 0 else (this.toDouble() * value / 100).toInt()
