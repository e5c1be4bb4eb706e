/*
 * Holds one promo entitlement that Gson reads from snake_case JSON keys; every field is nullable,
 * so a missing key leaves it null.
 */
package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class EntitledPromoDto(
    @SerializedName("promo_code") val promoCode: String? = null,
    @SerializedName("reward_amount") val rewardAmount: Long? = null,
    @SerializedName("reward_currency") val rewardCurrency: String? = null,
    @SerializedName("match_date") val matchDate: Date? = null,
    @SerializedName("expiration_date") val expirationDate: Date? = null,
    @SerializedName("reward_issuing_mode") val rewardIssuingMode: String? = null,
    @SerializedName("match_max_date") val matchMaxDate: Date? = null,
    @SerializedName("reward_issuing_max_date") val rewardIssuingMaxDate: Date? = null,
    val conditions: PromoConditionsDto? = null,
)
