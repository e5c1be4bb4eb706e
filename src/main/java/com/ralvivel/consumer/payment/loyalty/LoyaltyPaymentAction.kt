/*
 * Defines the closed set of actions for loyalty during payment: initialisation, amount changes,
 * fetched discount results, button tracking, UI-shown events, redeem toggles and BNPL selection.
 * Because the interface is sealed, a when over these actions can be exhaustive.
 */
package com.ralvivel.consumer.payment.loyalty

import com.ralvivel.consumer.models.dto.discount.LoyaltyDiscountDto
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyButtonEvent

sealed interface LoyaltyPaymentAction {
    data class Init(
        val id: String,
        val discount: LoyaltyDiscountDto? = null,
        val canUsePoints: Boolean = true
    ): LoyaltyPaymentAction

    data class AmountUpdated(
        val amount: Long,
        val shopId: String
    ): LoyaltyPaymentAction

    data class LoyaltyDiscountFetched(
        val amount: Long? = null,
        val discount: LoyaltyDiscountDto?,
        val discountAmount: Long,
        val isFundLock: Boolean
    ): LoyaltyPaymentAction

    data class TrackButtonClicked(
        val loyaltyButtonEvent: LoyaltyButtonEvent
    ): LoyaltyPaymentAction

    /**
     * Carries no data, so one shared instance serves every dispatch, as with
     * ThunderAnimationShown.
     */
    object TooltipShown: LoyaltyPaymentAction

    object ThunderAnimationShown: LoyaltyPaymentAction

    data class RedeemLoyaltyCheckedChange(
        val checked: Boolean,
        val shopId: String
    ): LoyaltyPaymentAction

    data class UpdateLoyaltyForBnpl(
        val isBnplSelected: Boolean,
        val amount: Long
    ): LoyaltyPaymentAction
}
