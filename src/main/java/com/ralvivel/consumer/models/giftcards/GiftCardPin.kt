/*
 * Holds a gift card PIN as parsed by Gson, with the snake_case JSON keys mapped onto properties
 * through SerializedName.
 */
package com.ralvivel.consumer.models.giftcards

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Only redeemed is a var, so it can be changed in place after parsing.
 */
data class GiftCardPin(
    val code: String?,
    @SerializedName("serial_number") val serialNumber: String?,
    @SerializedName("expiration_date") val expirationDate: Date?,
    @SerializedName("web_redeem_url") val redeemUrl: String?,
    var redeemed: Boolean?
) : Serializable
