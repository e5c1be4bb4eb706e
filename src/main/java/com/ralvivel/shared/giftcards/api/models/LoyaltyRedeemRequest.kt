/*
 * Request body carrying the satispoints amount to redeem, as a Long.
 */
package com.ralvivel.shared.giftcards.api.models

data class LoyaltyRedeemRequest(
    val satispointsAmountUnit: Long
)
