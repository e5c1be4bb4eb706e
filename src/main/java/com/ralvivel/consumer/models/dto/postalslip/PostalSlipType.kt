/*
 * Describes a postal slip type read from JSON and maps its type code to display text and to an
 * ordered list of in-app input steps. name and description need a Context for localized strings,
 * while flowInApp needs none. All three switch on the companion's type constants.
 */
package com.ralvivel.consumer.models.dto.postalslip

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.resources.R
import java.io.Serializable

data class PostalSlipType(

        val type: String? = null,
        @SerializedName("mandatory_fields")
        val mandatoryFields: List<String>? = null,
        @SerializedName("reason_hint")
        val reasonHint: String? = null

) : Serializable {

    /**
     * Null or unrecognised types throw. For example, "999" fails here but gets an empty list from
     * flowInApp.
     */
    fun name(context: Context): String {
        return when (type) {
            TYPE_123 -> context.getString(R.string.postal_slip_type_123)
            TYPE_451 -> context.getString(R.string.postal_slip_type_451)
            TYPE_674 -> context.getString(R.string.postal_slip_type_674)
            TYPE_247 -> context.getString(R.string.postal_slip_type_247)
            TYPE_896 -> context.getString(R.string.postal_slip_type_896)
            else -> throw IllegalStateException("Unknown type $type")
        }
    }

    /**
     * This never throws. Type 247 gets its own title, and any other value, null included, gets the
     * general one, with " >" appended to both.
     */
    fun description(context: Context): String {
        return when (type) {
            TYPE_247 -> context.getString(R.string.postal_slip_payment_settlement_mav_title)
            else -> context.getString(R.string.postal_slip_payment_settlement_title)
        }.plus(" >")
    }

    // Steps the user goes through in the app for each slip type
    fun flowInApp(): List<String> {
        // List order is step order, so type 674 yields cc, code, reason.
        return when (type) {
            TYPE_247 -> listOf(STEP_CODE)
            TYPE_123 -> listOf(STEP_CC, STEP_REASON)
            TYPE_451 -> listOf(STEP_CC, STEP_REASON)
            TYPE_896 -> listOf(STEP_CC, STEP_CODE)
            TYPE_674 -> listOf(STEP_CC, STEP_CODE, STEP_REASON)
            else -> emptyList()
        }
    }

    companion object {
        /**
         * Matched against type by exact string equality.
         */
        const val TYPE_123 = "123"
        const val TYPE_247 = "247"
        const val TYPE_451 = "451"
        const val TYPE_674 = "674"
        const val TYPE_896 = "896"

        const val STEP_CC = "cc"
        const val STEP_REASON = "reason"
        const val STEP_CODE = "code"
        const val STEP_AMOUNT = "amount"
        const val STEP_AUX_INFO = "aux_info"
        const val STEP_CLIENT = "client"

        const val FIELD_CUSTOMER = "aux_info_customer_number"
        const val FIELD_INVOICE = "aux_info_invoice_number"
    }
}
