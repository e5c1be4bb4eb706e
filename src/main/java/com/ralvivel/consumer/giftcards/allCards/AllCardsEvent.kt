/*
 * Lists one-off navigation events from the all-cards screen: payment for a brand in a country, or
 * back.
 */
package com.ralvivel.consumer.giftcards.allCards

import com.ralvivel.shared.giftcards.api.models.GiftCardBrand

sealed interface AllCardsEvent {
    data class NavigateToPayment(
        val brand: GiftCardBrand,
        val currentCountry: String,
    ) : AllCardsEvent

    data object NavigateBack : AllCardsEvent
}
