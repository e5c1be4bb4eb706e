/*
 * Holds the result of signing up with a promo code as Gson reads it: reward amount and currency,
 * issuing mode, and the match and expiration dates, all nullable.
 */
package com.ralvivel.consumer.models.dto.promo

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Unlike PromoResponse, conditions has no SerializedName, so it is read from the key conditions
 * rather than reward_condition.
 */
data class PromoSignupResponse(
    @SerializedName("promo_code")
    val promoCode: String?,
    @SerializedName("reward_amount")
    val rewardAmount: Long?,
    @SerializedName("reward_currency")
    val rewardCurrency: String?,
    @SerializedName("match_date")
    val matchDate: Date?,
    @SerializedName("expiration_date")
    val expirationDate: Date?,
    @SerializedName("reward_issuing_mode")
    val rewardIssuingMode: String?,
    @SerializedName("match_max_date")
    val matchMaxDate: Date?,
    @SerializedName("reward_issuing_max_date")
    val rewardIssuingMaxDate: Date?,
    val conditions: PromoConditions?
) : Serializable
