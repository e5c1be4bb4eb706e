/*
 * Immutable value holder whose equality covers all seven fields; message and iban default to null,
 * so callers may omit them.
 */
package com.ralvivel.consumer.models

import java.io.Serializable

data class IbanToWallet(
    val availability: String,
    val configuration: Configuration?,
    val currency: String,
    val fee_amount_unit: Long,
    val max_amount_unit: Long,
    val message: String? = null,
    val iban: IbanInfo? = null
) : Serializable {
    /**
     * Compile-time string constants; availability itself is an unchecked String, so any other
     * value is also accepted.
     */
    companion object {
        const val STATUS_AVAILABLE = "AVAILABLE"
        const val STATUS_HIDDEN = "HIDDEN"
        const val STATUS_IN_PROGRESS = "IN_PROGRESS"
        const val STATUS_NOT_AVAILABLE = "NOT_AVAILABLE"
        const val STATUS_TEMP_UNAVAILABLE = "TEMPORARY_UNAVAILABLE"
    }
}
