/*
 * Promo code with its reward amount and currency, read by Gson from snake_case keys; every field
 * defaults to null.
 */
package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName

data class ProfilePromoDto(
    val code: String? = null,
    @SerializedName("reward_amount") val rewardAmount: Long? = null,
    @SerializedName("reward_currency") val rewardCurrency: String? = null
)
