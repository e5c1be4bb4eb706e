/*
 * Shop details carried as an ActorPayload, with Gson reading snake_case keys.
 */
package com.ralvivel.consumer.models.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class ShopPayload(
    @SerializedName("merchant_name") val merchantName: String?,
    @SerializedName("availability_override") val availabilityOverride: Boolean?,
    @SerializedName("preferred_payment_type") var preferredPaymentType: String? = "",
    @SerializedName("expiration_date") val expirationDate: Date?
) : ActorPayload(), Serializable
