/*
 * Pairs a shop id with nullable discount text, amount and loyalty details.
 */
package com.ralvivel.shared.giftcards.api.models

data class Discount(
    val shopId: String,
    val discount: String?,
    val discountAmount: String?,
    val loyalty: LoyaltyDiscount?,
)
