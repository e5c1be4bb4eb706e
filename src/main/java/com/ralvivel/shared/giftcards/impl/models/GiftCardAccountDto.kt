package com.ralvivel.shared.giftcards.impl.models

import java.io.Serializable

/**
 * The account of a gift card purchase, as the API sends and takes it.
 */
data class GiftCardAccountDto(
    val id: String,
) : Serializable
