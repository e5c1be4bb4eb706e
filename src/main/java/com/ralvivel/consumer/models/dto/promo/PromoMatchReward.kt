/*
 * Describes a promo match reward: an amount read from amount_unit, its currency, status, expiry
 * and the conditions attached to it.
 */
package com.ralvivel.consumer.models.dto.promo

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class PromoMatchReward(
    @SerializedName("amount_unit") val amountUnit: Long?,
    val currency: String?,
    val status: PromoMatchStatus?,
    @SerializedName("expiration_date") val expirationDate: Date?,
    val conditions: PromoConditions?
) : Serializable
