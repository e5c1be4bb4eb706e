package com.ralvivel.consumer.invites.main.bottomsheet

import com.ralvivel.consumer.models.dto.promo.PromoConditions
import com.ralvivel.consumer.models.dto.promo.PromoResponse
import java.util.Calendar

/**
 * Fixed states for UI previews: a reward with and without countdown, and the empty default.
 */
internal object InviteBottomSheetPreviewData {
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
     * All defaults, so no promo, no rewards and no countdown.
     */
    val noReward =
        InviteBottomSheetState()

    /**
     * Dates are computed from the current time on each call, so the promo always ends two and
     * fifteen days ahead.
     */
    private fun createPromoResponse(): PromoResponse {
        val conditions = PromoConditions(
            active = false,
            maxUseDate = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 2) }.time,
            rewardAmount = 500,
            rewardAmountUnit = 1000,
            rewardLimit = 500,
            rewardLimitUnit = 1000,
            vouchersDecision = 1,
            vouchersPreference = 3,
        )
        return PromoResponse(
            code = "promo_123",
            count = 3000,
            countLeft = 5,
            countRemaining = 3,
            currency = "EUR",
            delayType = "immediate",
            expiresIn = 9000,
            ttlSeconds = 1000,
            maxUseDate = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 15) }.time,
            conditions = conditions,
        )
    }
}
