/*
 * Gson binding with the same fields and JSON keys as the detail response, where status arrives as
 * a plain string rather than an enum.
 */
package com.ralvivel.consumer.models.pagopa.dto

import com.google.gson.annotations.SerializedName

data class PagoPaResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("payment") val payment: PagoPAPaymentResponse?,
    @SerializedName("amount_unit") val amount_unit: Long?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("status") val status: String?
)
