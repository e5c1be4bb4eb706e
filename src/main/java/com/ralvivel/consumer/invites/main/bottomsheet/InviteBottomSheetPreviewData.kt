/*
 * Fixed InviteBottomSheetState values for UI previews: two states with a valid reward that differ
 * only in showCountdown, and an all-default state with no promo. Both reward states get their
 * PromoResponse from createPromoResponse.
 */
package com.ralvivel.consumer.invites.main.bottomsheet

import com.ralvivel.consumer.models.dto.promo.PromoResponse
import java.util.Calendar

internal object InviteBottomSheetPreviewData {
    /**
     * The reward strings are written out by hand and are not formatted from the promo amounts,
     * unlike the strings that loadData in the view model builds.
     */
    val withRewardAndCountdown =
        InviteBottomSheetState(
            promoResponse = createPromoResponse(),
            promoReward = "30,00 €",
            hasValidReward = true,
            showCountdown = true,
            cgmReward = "20,00 €",
        )

    val withRewardNoCountdown =
        InviteBottomSheetState(
            promoResponse = createPromoResponse(),
            promoReward = "30,00 €",
            hasValidReward = true,
            showCountdown = false,
            cgmReward = "20,00 €",
        )

    /**
     * Every field keeps its default, so promoResponse and the reward strings are null, and both
     * flags are false.
     */
    val noReward =
        InviteBottomSheetState()

    /**
     * The campaign end date is computed from the current time on each call, so the promo always
     * ends two days ahead.
     */
    private fun createPromoResponse(): PromoResponse {
        return PromoResponse(
            id = "promo_123",
            rewardAmountUnit = 1000,
            invited = 5,
            subscribed = 3,
            totalBonusAmountUnit = 3000,
            currency = "EUR",
            rewardIssuingMode = "immediate",
            guestRewardAmountUnit = 500,
            campaignEndDate = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 2) }.time,
            conditions = null,
        )
    }
}
