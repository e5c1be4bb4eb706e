/*
 * Immutable snapshot of what a loyalty payment box shows: progress values, point counts held as
 * text, redeem toggle flags, and the current and next loyalty levels.
 */
package com.ralvivel.shared.loyalty.ui.composables

import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType
import com.ralvivel.shared.loyalty.ui.models.LoyaltyDisplayMode

/**
 * Only displayMode and shouldShowPulsingToggleAnimation have defaults; every other field must be
 * passed.
 */
data class LoyaltyPaymentBoxState(
    val displayMode: LoyaltyDisplayMode = LoyaltyDisplayMode.ProgressBar(false),
    val progressBarValue: Float,
    val projectionProgressValue: Float,
    val currentPoints: String,
    val totalPoints: String,
    val redeemPoints: String,
    val redeemToggleChecked: Boolean,
    val redeemEnabled: Boolean,
    val canUsePoints: Boolean,
    val loyaltyBarType: LoyaltyLevelType,
    val loyaltyNextLevelType: LoyaltyLevelType,
    val shouldShowPulsingToggleAnimation: Boolean = false,
)
