/*
 * Holds whether the loyalty button shows and its points text.
 */
package com.ralvivel.customer.usecase

data class LoyaltyTopBarState(
    val showLoyaltyButton: Boolean,
    val loyaltyPoints: String
)
