/*
 * Immutable loyalty discount figures stored as Long values; any field left out of the constructor
 * is zero.
 */
package com.ralvivel.shared.loyalty.api.models

data class LoyaltyDiscount(
    val multiplier: Long = 0,
    val balance: Long = 0,
    val boost: Long = 0,
    val satispoints: Long = 0,
    val discountAmountUnit: Long = 0,
    val discountedAmountUnit: Long = 0,
    val redeemThreshold: Long = 0
)
