/*
 * Holds whether loyalty redemption is enabled and an optional satispoints value.
 */
package com.ralvivel.shared.giftcards.api.models

data class LoyaltyRedeem(
    val redeemEnabled: Boolean,
    val satispoints: Int? = null
)
