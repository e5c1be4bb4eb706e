/*
 * Describes a gift card top-up as an ActorPayload, mapping snake_case JSON keys through
 * SerializedName and staying Serializable.
 */
package com.ralvivel.consumer.models.payment

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.giftcards.RedeemMode
import java.io.Serializable
import java.util.Date

/**
 * topUpId, type, brandId, provider and note are non-null, while pin, number and expirationDate may
 * be null; redeemMode and urlGenerationRequired default to null.
 */
data class GiftCardPayload(
    @SerializedName(value = "top_up_id")
    val topUpId: String,
    val pin: String?,
    val number: String?,
    val type: String,
    @SerializedName(value = "brand_id")
    val brandId: String,
    val provider: String,
    val note: String,
    @SerializedName(value = "expiration_date")
    val expirationDate: Date?,
    @SerializedName(value = "brand_redeem_mode")
    val redeemMode: RedeemMode? = null,
    @SerializedName(value = "url_generation_required")
    val urlGenerationRequired: Boolean? = null
): ActorPayload(), Serializable
