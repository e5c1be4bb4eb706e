/*
 * Immutable, Serializable holder of availability, a nullable currency, fee and maximum amount;
 * equality compares all four fields.
 */
package com.ralvivel.consumer.models

import java.io.Serializable

data class IbanToWalletInstant(
    val availability: String,
    val currency: String?,
    val fee_amount_unit: Long,
    val max_amount_unit: Long
) : Serializable {
    /**
     * Same status strings as in IbanToWallet, declared again, so a change must be made in both
     * classes.
     */
    companion object {
        const val STATUS_AVAILABLE = "AVAILABLE"
        const val STATUS_HIDDEN = "HIDDEN"
        const val STATUS_IN_PROGRESS = "IN_PROGRESS"
        const val STATUS_NOT_AVAILABLE = "NOT_AVAILABLE"
        const val STATUS_TEMP_UNAVAILABLE = "TEMPORARY_UNAVAILABLE"
    }
}
