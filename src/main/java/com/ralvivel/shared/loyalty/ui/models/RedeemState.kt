/*
 * Immutable state for a points redeem toggle and its discount amounts.
 */
package com.ralvivel.shared.loyalty.ui.models

/**
 * Defaults leave it unchecked, disabled and zeroed.
 */
data class RedeemState(
    val checked: Boolean = false,
    val points: String = "",
    val canUsePoints: Boolean = false,
    val toggleEnabled: Boolean = false,
    val discountAmount: Long = 0,
    val discountedAmount: Long = 0,
    val isFullAmountCovered: Boolean = false,
)
