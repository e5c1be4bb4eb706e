/*
 * Immutable set of loyalty UI visibility flags and preview text; by default everything is off
 * except showInfoIconWithNoRedeem, with a ProgressBar display mode.
 */
package com.ralvivel.shared.loyalty.ui.models

data class VisibilityState(
    val displayMode: LoyaltyDisplayMode = LoyaltyDisplayMode.ProgressBar(false),

    val showDiscoverButton: Boolean = false,
    val showLoyaltyBox: Boolean = false,
    val showPointsPreview: Boolean = false,
    val pointsPreview: String = "",
    val showInfoIconWithNoRedeem: Boolean = true,
)
