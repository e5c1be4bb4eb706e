/*
 * Pairs a loyalty tier level with that tier's integer upper bound.
 */
package com.ralvivel.shared.loyalty.api.models

data class LoyaltyTier(
    val level: Int,
    val upperBound: Int
)
