/*
 * Models the four exclusive states a card list can be in: initial loading, two empty-result
 * variants, or cards to display.
 */
package com.ralvivel.consumer.giftcards.composables

import com.ralvivel.consumer.giftcards.home.models.GiftCardUi

sealed interface CardsDisplayState {
    data object InitialLoading : CardsDisplayState

    data object NoResultsClearFilters : CardsDisplayState

    data object NoResultsWithSuggestions : CardsDisplayState

    data class Content(val cards: List<GiftCardUi>) : CardsDisplayState
}
