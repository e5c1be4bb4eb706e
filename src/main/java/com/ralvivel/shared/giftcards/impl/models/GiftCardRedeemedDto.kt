/*
 * Carries one nullable redeemed flag, so callers must handle null separately from true and false.
 */
package com.ralvivel.shared.giftcards.impl.models

data class GiftCardRedeemedDto(
    val redeemed: Boolean?
)
