/*
 * Session summary whose state string can be matched against the PENDING, APPROVED and CANCELED
 * constants in the companion.
 */
package com.ralvivel.consumer.models.pagopa

data class PagopaSessionResponse(
    val id: String,
    val amount_unit: Long,
    val currency: String,
    val state: String
) {
    companion object {
        const val STATE_PENDING = "PENDING"
        const val STATE_APPROVED = "APPROVED"
        const val STATE_CANCELED = "CANCELED"
    }
}
