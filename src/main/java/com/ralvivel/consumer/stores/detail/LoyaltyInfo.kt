/*
 * Loyalty display flags for a user, plus an optional multiplier that defaults to null.
 */
package com.ralvivel.consumer.stores.detail

data class LoyaltyInfo(
    val showLoyaltyEligibleUser: Boolean,
    val showLoyaltyEnabledUser: Boolean,
    val loyaltyMultiplier: Long? = null
)
