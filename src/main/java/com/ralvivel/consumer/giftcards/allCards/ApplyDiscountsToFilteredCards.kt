/*
 * Marks cards in the filtered list with a discount loading error for the shops of the given cards
 * and stores the result, leaving the unfiltered cards untouched.
 */
package com.ralvivel.consumer.giftcards.allCards

import com.ralvivel.consumer.giftcards.home.models.GiftCardUi
import kotlinx.coroutines.flow.update

/**
 * Applies discount loading error state to filtered cards that were being processed.
 */
internal fun AllCardsViewModel.applyDiscountsToFilteredCards(cardsToProcess: List<GiftCardUi>) {
    // Several cards from one shop count once here.
    val idsToProcess = cardsToProcess.map { it.shopId }.toSet()
    val updatedFilteredCards =
        discountManager.applyDiscountLoadingError(
            _state.value.filteredCards,
            idsToProcess,
        )
    _state.update { current ->
        current.copy(
            filteredCards = updatedFilteredCards,
        )
    }
}
