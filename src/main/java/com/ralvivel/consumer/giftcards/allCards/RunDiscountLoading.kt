package com.ralvivel.consumer.giftcards.allCards

import com.ralvivel.consumer.giftcards.home.models.GiftCardUi

/**
 * Loads discounts for the given results, either for the filtered cards or for all cards.
 */
internal fun AllCardsViewModel.runDiscountLoading(
    isFilteredByCategory: Boolean,
    results: List<GiftCardUi>,
) {
    // Only one loader runs per call; the flag alone decides which, not the contents of results.
    if (isFilteredByCategory) {
        loadDiscountsForFilteredCards(results)
    } else {
        loadDiscountsForCards(results)
    }
}
