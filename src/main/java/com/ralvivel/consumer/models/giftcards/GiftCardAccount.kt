package com.ralvivel.consumer.models.giftcards

import java.io.Serializable

/**
 * The account that a gift card purchase belongs to, by its id.
 */
data class GiftCardAccount(
    val id: String,
) : Serializable
