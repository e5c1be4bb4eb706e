/*
 * Availability, currency, fee and maximum amount for a wallet-to-IBAN transfer, with an optional
 * message and IBAN info; Serializable, so IbanInfo must also serialize.
 */
package com.ralvivel.consumer.models

import java.io.Serializable

data class WalletToIban(
    val availability: String,
    val currency: String,
    val fee_amount_unit: Long,
    val max_amount_unit: Long,
    val message: String? = null,
    val iban: IbanInfo? = null
) : Serializable {
    companion object {
        /**
         * Known availability values; the field is a plain String, so other values are not
         * rejected.
         */
        const val STATUS_TEMP_UNAVAILABLE = "TEMPORARY_UNAVAILABLE"
        const val STATUS_AVAILABLE = "AVAILABLE"
        const val STATUS_NOT_AVAILABLE = "NOT_AVAILABLE"

        const val STATUS_HIDDEN = "HIDDEN"

        const val STATUS_IN_PROGRESS = "IN_PROGRESS"
    }
}
