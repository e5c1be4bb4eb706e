/*
 * Pairs a service with its amount and fee as Long units plus a currency; SERVICE_POSTAL_SLIP names
 * one service value.
 */
package com.ralvivel.consumer.models

import java.io.Serializable

data class FeePreviewsResponse(
        val service: String,
        val amount_unit: Long,
        val fee_amount_unit: Long,
        val currency: String
) : Serializable {
    companion object {
        const val SERVICE_POSTAL_SLIP = "POSTAL_SLIP"
    }
}
