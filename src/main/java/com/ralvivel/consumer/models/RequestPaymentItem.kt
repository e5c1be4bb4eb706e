/*
 * Holds one payment request, serializable so it can be passed as a whole, with amount in minor
 * units plus currency, insert timestamp, direction, local state, and both debtor and creditor
 * details. The display helpers turn the timestamp and amount into text and pick which party's
 * thumbnail to show from the direction. Nothing in the class updates its fields; callers assign
 * the mutable ones.
 */
package com.ralvivel.consumer.models

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ralvivel.consumer.extensions.formatFriendlyDate
import com.ralvivel.consumer.extensions.formatFriendlyDateOnly
import com.ralvivel.consumer.extensions.formatFriendlyTimeOnly
import com.ralvivel.consumer.resources.R
import java.io.Serializable

data class RequestPaymentItem(
    var id: String? = null,
    var amount_unit: Long = 0,
    val currency: String = "EUR",
    var insert_date: Long = 0,
    val operation_direction: String? = "",
    val debtor_id: String? = null,
    val debtor_name: String? = null,
    val debtor_surname: String? = null,
    val debtor_phone_number: String? = null,
    val debtor_thumb: String? = null,
    val debtor_actor_type: String? = null,
    val creditor_id: String? = null,
    val creditor_name: String? = null,
    val creditor_surname: String? = null,
    val creditor_phone_number: String? = null,
    val creditor_thumb: String? = null,
    val creditor_actor_type: String? = null,

    val actor_type: String = "",
    val comments: String? = null,
    val local_token: String = "",
    var local_state: String = "",
    val first_comment_text: String? = null,
    val last_reminder_date: Long = 0,
    val next_reminder_date: Long = 0,
    val owner: String? = null

) : Serializable {
    companion object {
        const val DIRECTION_IN = "IN"
        const val DIRECTION_FAIL = "FAIL"
    }

    // Not part of equals/hashCode/copy
    var _id: Long = -1
    var visibleName: String? = null

    /**
     * Returns the comments, or an empty string when they are null, so callers never need a null
     * check.
     */
    fun resolveDescription(): String = (comments ?: "")

    fun getDateFormatted(context: Context): CharSequence
            = insert_date.formatFriendlyDate(context)

    fun getTimeOnlyFormatted(context: Context): String
            = insert_date.formatFriendlyTimeOnly(context)

    fun getDateOnlyFormatted(context: Context): String
            = insert_date.formatFriendlyDateOnly(context)

    /**
     * Failure depends only on an exact, case-sensitive match of local_state with "FAILED", so
     * "failed" or an empty state gives false.
     */
    fun didFail(): Boolean
            = (local_state == "FAILED")

    fun direction(): String? = operation_direction

    /**
     * Pairs amount_unit with the currency, which defaults to "EUR" when the caller gives none, and
     * formats the result through Money.
     */
    fun getAmountFormatted() : String = Money(amount_unit, currency).toStringWithDecimals()

    fun getPlaceholder(context: Context): Drawable?
            = ContextCompat.getDrawable(context, R.drawable.ic_user_48)

    fun getPlaceholderId(): Int
            = R.drawable.ic_user_48

    /**
     * Direction "IN" or "FAIL" yields debtor_thumb; any other value, including null or the default
     * empty string, yields creditor_thumb.
     */
    fun getBigThumb(): String? =
        if (direction() == DIRECTION_IN || direction() == DIRECTION_FAIL)  {
            debtor_thumb
        } else {
            creditor_thumb
        }
}
