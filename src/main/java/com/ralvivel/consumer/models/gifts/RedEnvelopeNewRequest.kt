/*
 * Gson body for creating a red envelope; SerializedName maps fields to snake_case keys, and only
 * the message may be null.
 */
package com.ralvivel.consumer.models.gifts

import com.google.gson.annotations.SerializedName
import java.util.Date

data class RedEnvelopeNewRequest(
    @SerializedName("idempotent_token")
    val idempotentToken: String,
    @SerializedName("receiver_uid")
    val receiverUid: String,
    @SerializedName("amount_unit")
    val amount: Long,
    val currency: String,
    @SerializedName("available_date")
    val availableDate: Date,
    val message: String?,
    val layout: String
)
