/*
 * Immutable display state for a payment progress bar.
 */
package com.ralvivel.shared.loyalty.ui.models

import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType

/**
 * Defaults give empty point texts, zero progress and INITIAL for both level types.
 */
data class PaymentProgressBarState(
    val points: String = "",
    val pointsTotal: String = "",
    val progress: Float = 0f,
    val projectionProgress: Float = 0f,
    val levelType: LoyaltyLevelType = LoyaltyLevelType.INITIAL,
    val nextLevelType: LoyaltyLevelType = LoyaltyLevelType.INITIAL
)
