/*
 * Sealed set of tags a card can show: a discount percentage, a loyalty multiplier, or no tag, with
 * each value kept as text.
 */
package com.ralvivel.consumer.giftcards.home.models

sealed class CardTagType {
	data class Discount(val percentage: String) : CardTagType()
	data class Loyalty(val multiplier: String) : CardTagType()
	data object None : CardTagType()
}
