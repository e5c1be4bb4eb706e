/*
 * Campaign payload pairing a discount with a minimum amount, and exposing that amount as a string
 * built by formatAmount with "EUR".
 */
package com.ralvivel.consumer.models

import com.ralvivel.consumer.extensions.formatAmount

data class CampaignMinimalAmountPayload(var discount: String?, var min_amount_unit: String?) :
    CampaignStore {
    val currency: String = "\u20AC"
    val formattedAmount: String
        get() {
            return if (!min_amount_unit.isNullOrEmpty()) {
                // The text is parsed with toLong, so non-numeric text throws
                // NumberFormatException; a null or empty value skips parsing and yields "".
                min_amount_unit!!.toLong().formatAmount("EUR", false)!!
            } else {
                ""
            }
        }
}
