/*
 * Immutable loyalty home snapshot holding a balance, tier and services; every field is required.
 */
package com.ralvivel.shared.loyalty.api.models

data class LoyaltyHome(
    val consumerId: String,
    val balance: Long,
    val tier: LoyaltyTier,
    val services: List<LoyaltyService>
)
