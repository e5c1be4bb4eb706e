/*
 * Serializable Gson model of loyalty data with a nested level and bonus-feature holder; properties
 * without SerializedName use their own names as JSON keys.
 */
package com.ralvivel.consumer.models.dto.loyalty

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoyaltyDto(
    val status: String?,
    val balance: Int?,
    @SerializedName("next_prize_id") val nextPrizeId: String?,
    val level: LoyaltyLevelDto?,
    @SerializedName("bonus_features") val bonusFeatures: BonusFeatureDto?
) : Serializable {
    data class BonusFeatureDto(
        @SerializedName("budget_status") val budgetStatus: String?
    ) : Serializable
}
