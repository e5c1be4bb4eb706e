/*
 * Groups the loyalty payment sub-states into one immutable value; every part has a default, so
 * LoyaltyPaymentState() is already a complete starting state.
 */
package com.ralvivel.shared.loyalty.ui.models

import com.ralvivel.shared.loyalty.api.models.Prize

data class LoyaltyPaymentState(
    val progressBar: PaymentProgressBarState = PaymentProgressBarState(),
    val multiplier: MultiplierState = MultiplierState(),
    val redeem: RedeemState = RedeemState(),
    val animation: AnimationState = AnimationState(),
    val visibility: VisibilityState = VisibilityState(),
    val ralvivelPlus: RalvivelPlusState = RalvivelPlusState(),
    val claimablePrizes: List<Prize> = emptyList(),
    val shopId: String = ""
)
