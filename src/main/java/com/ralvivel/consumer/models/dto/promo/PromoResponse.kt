/*
 * Holds a promo campaign's reward, invite and subscription figures as Gson reads them, with
 * snake_case keys mapped through SerializedName, and derives the time left from the campaign end
 * date.
 */
package com.ralvivel.consumer.models.dto.promo

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class PromoResponse(
    val id: String?,
    @SerializedName("reward_amount_unit")
    val rewardAmountUnit: Long?,
    val invited: Long?,
    val subscribed: Long?,
    @SerializedName("total_bonus_amount_unit")
    val totalBonusAmountUnit: Long?,
    val currency: String?,
    @SerializedName("reward_issuing_mode")
    val rewardIssuingMode: String?,
    @SerializedName("guest_reward_amount_unit")
    val guestRewardAmountUnit: Long?,
    @SerializedName("campaign_end_date")
    val campaignEndDate: Date?,
    @SerializedName("reward_condition")
    val conditions: PromoConditions?
) : Serializable {

    /**
     * Milliseconds from now until campaignEndDate: an end 60000 ms ahead gives 60000, a past end
     * gives a negative value, and a null date gives 0.
     */
    val remainingTime: Long
        get() = campaignEndDate?.let { it.time - System.currentTimeMillis() } ?: 0

}
