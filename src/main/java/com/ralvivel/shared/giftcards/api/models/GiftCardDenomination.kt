/*
 * Immutable denomination holding a Long amount and an optional, unchecked type string.
 */
package com.ralvivel.shared.giftcards.api.models

data class GiftCardDenomination(
    val value: Long,
    val type: String?,
)
