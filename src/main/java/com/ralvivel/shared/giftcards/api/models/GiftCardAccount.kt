package com.ralvivel.shared.giftcards.api.models

/**
 * The account that a gift card purchase is charged to, by its id.
 */
data class GiftCardAccount(
    val id: String,
)
