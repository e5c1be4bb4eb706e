/*
 * Gson binding for a payment detail response that nests the payment DTO, keeps amount_unit under
 * its JSON key as the Kotlin name, and leaves status as a raw string.
 */
package com.ralvivel.consumer.models.pagopa.dto

import com.google.gson.annotations.SerializedName

data class PagoPaDetailResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("payment") val payment: PagoPAPaymentResponse?,
    @SerializedName("amount_unit") val amount_unit: Long?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("status") val status: String?
)
