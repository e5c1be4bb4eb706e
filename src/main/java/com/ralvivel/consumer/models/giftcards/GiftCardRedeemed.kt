/*
 * Wraps a single redeemed flag as its own payload.
 */
package com.ralvivel.consumer.models.giftcards

data class GiftCardRedeemed(
    val redeemed: Boolean
)
