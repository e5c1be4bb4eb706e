/*
 * Gson model of a campaign response: the optional active campaign, the pending invite count, the
 * total reward amount with its currency, and a page of matching stores.
 */
package com.ralvivel.consumer.models.stores

import com.google.gson.annotations.SerializedName

data class CgmCampaignResponse(
    val id: String,
    @SerializedName("active_campaign") val activeCampaign: ActiveCampaign?,
    @SerializedName("pending_invites_number") val pendingInvitesNumber: Int,
    @SerializedName("reward_total_amount_unit") val rewardTotalAmountUnit: Long,
    @SerializedName("reward_total_amount_unit_currency") val rewardTotalAmountUnitCurrency: String,
    val matches: Matches
)
