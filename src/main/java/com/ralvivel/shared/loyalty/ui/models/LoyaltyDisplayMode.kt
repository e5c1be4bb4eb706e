/*
 * Closed set of loyalty display modes: a progress bar that may allow redeeming, a redeem string
 * that may use all points, or hidden.
 */
package com.ralvivel.shared.loyalty.ui.models

sealed class LoyaltyDisplayMode {
    data class ProgressBar(val canRedeem: Boolean) : LoyaltyDisplayMode()
    data class RedeemString(val useAllPoints: Boolean) : LoyaltyDisplayMode()
    data object Hidden : LoyaltyDisplayMode()
}
