/*
 * Marks cards in the full card list with a discount loading error, matched by shop id, and stores
 * the resulting list in state.
 */
package com.ralvivel.consumer.giftcards.allCards

import com.ralvivel.consumer.giftcards.home.models.GiftCardUi
import kotlinx.coroutines.flow.update

/**
 * Applies discount loading error state to cards that were being processed.
 */
internal fun AllCardsViewModel.applyDiscountsToCards(cardsToProcess: List<GiftCardUi>) {
    // A set keeps each shop once, even when several given cards share a shop id.
    val idsToProcess = cardsToProcess.map { it.shopId }.toSet()
    val updatedCards =
        discountManager.applyDiscountLoadingError(
            _state.value.cards,
            idsToProcess,
        )
    // Only cards is replaced; it is overwritten with the list computed from the earlier snapshot,
    // not recomputed from current.
    _state.update { current ->
        current.copy(
            cards = updatedCards,
        )
    }
}
