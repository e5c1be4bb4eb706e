/*
 * Holds loyalty discount figures as Long values; multiplier defaults to zero and every other field
 * defaults to null.
 */
package com.ralvivel.shared.giftcards.api.models

data class LoyaltyDiscount(
    val multiplier: Long = 0L,
    val balance: Long? = null,
    val boost: Long? = null,
    val satispoints: Long? = null,
    val discountAmountUnit: Long? = null,
    val discountedAmountUnit: Long? = null,
    val redeemThreshold: Long? = null

)
