/*
 * An ActorPayload carrying an optional merchant name and availability override, which Gson reads
 * from snake_case JSON keys.
 */
package com.ralvivel.consumer.models.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentItemPayload(
        @SerializedName("merchant_name")
        val merchantName: String?,
        @SerializedName("availability_override")
        val availabilityOverride: Boolean?
): ActorPayload(), Serializable
