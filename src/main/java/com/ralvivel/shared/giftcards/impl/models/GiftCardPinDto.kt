/*
 * Holds a gift card code with its serial number, expiry and redeem link, every field nullable.
 */
package com.ralvivel.shared.giftcards.impl.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * The Gson instance must be set up to parse the expiration_date text into a Date.
 */
data class GiftCardPinDto(
    val code: String?,
    @SerializedName("serial_number") val serialNumber: String?,
    @SerializedName("expiration_date") val expirationDate: Date?,
    @SerializedName("web_redeem_url") val redeemUrl: String?,
    val redeemed: Boolean?
): Serializable
