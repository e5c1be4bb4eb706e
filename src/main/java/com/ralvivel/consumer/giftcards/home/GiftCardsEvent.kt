/*
 * Lists the navigation requests for the gift-card screens as a sealed set, so a `when` over
 * GiftCardsEvent must handle every case. The data-carrying cases hold the country, brand or
 * category values that the target screen needs.
 */
package com.ralvivel.consumer.giftcards.home

import com.ralvivel.shared.giftcards.api.models.GiftCardBrand
import com.ralvivel.shared.giftcards.api.models.GiftCardCategory

sealed interface GiftCardsEvent {
    data object NavigateBack : GiftCardsEvent
    data object NavigateToContentCard : GiftCardsEvent
    data class NavigateToAllCards(
        val categoryId: String?,
        val currentCountry: String,
        val categories: List<GiftCardCategory>,
        val navigatedFromSearch: Boolean,
    ) : GiftCardsEvent

    data class NavigateToPayment(
        val brand: GiftCardBrand,
        val currentCountry: String,
    ) : GiftCardsEvent

    data class NavigateToAmazonBalance(val country: String) : GiftCardsEvent

    data class NavigateToYourPurchases(val currentCountry: String) : GiftCardsEvent
}
