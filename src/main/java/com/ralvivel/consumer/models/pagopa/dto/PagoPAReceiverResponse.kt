/*
 * Gson binding for the receiver nested in a payment, with id, name and type all nullable.
 */
package com.ralvivel.consumer.models.pagopa.dto

import com.google.gson.annotations.SerializedName

data class PagoPAReceiverResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?
)
