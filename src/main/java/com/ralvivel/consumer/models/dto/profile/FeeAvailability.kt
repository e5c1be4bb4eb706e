/*
 * Pairs a fee amount with a plain status string, and the companion constants name its two known
 * values.
 */
package com.ralvivel.consumer.models.dto.profile

import java.io.Serializable

data class FeeAvailability(
    val amount: Long,
    val status: String
) : Serializable {
    companion object {
        const val STATUS_AVAILABLE = "AVAILABLE"
        const val STATUS_NOT_AVAILABLE = "NOT_AVAILABLE"
    }
}
