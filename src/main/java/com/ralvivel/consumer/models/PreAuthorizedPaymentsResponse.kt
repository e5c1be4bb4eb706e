/*
 * Holds one pre-authorized payment record and turns its insert date into display text; it is
 * Serializable, so whole instances can go through Java serialization.
 */
package com.ralvivel.consumer.models

import android.content.Context
import com.ralvivel.consumer.extensions.formatDateOnly
import com.ralvivel.consumer.models.payment.Actor
import com.ralvivel.consumer.resources.R
import java.io.Serializable
import java.util.Date

/**
 * Automatic payments (preauthorized) details
 */
data class PreAuthorizedPaymentsResponse(
    val id: String?,
    val insert_date: Date?,
    val shop: Actor?,
    val max_amount_unit: Long?,
    val currency: String?,
    val status: String?
) : Serializable {

    /**
     * Returns null when insert_date is null or formatDateOnly yields null; otherwise wraps the
     * formatted day in the preauthorized_payment_token_date_format string resource.
     */
    fun insertDateFormatted(context: Context): String? = insert_date?.let { date ->
        date.time.formatDateOnly(context)?.let {
            context.getString(R.string.preauthorized_payment_token_date_format, it)
        }
    }

    companion object {
        const val STATUS_PENDING = "PENDING"
        const val STATUS_ACCEPTED = "ACCEPTED"
        const val PAYMENT_TYPE_AUTOMATIC = "automatic_payment"
    }
}
