/*
 * Gson binding for a payment's id, date and receiver; every field is nullable, so a missing JSON
 * key leaves null.
 */
package com.ralvivel.consumer.models.pagopa.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PagoPAPaymentResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("date") val date: Date?,
    @SerializedName("receiver") val receiver: PagoPAReceiverResponse?
)
