/*
 * Lists the user actions the all-cards screen can report: paging, searching, category filtering,
 * clearing filters, going back and opening payment for a brand.
 */
package com.ralvivel.consumer.giftcards.allCards

import com.ralvivel.consumer.giftcards.home.models.GiftCardUi

sealed interface AllCardsAction {
    data class NavigateToPayment(val brand: GiftCardUi) : AllCardsAction

    data object LoadMore : AllCardsAction

    data class SearchQueryChanged(val query: String) : AllCardsAction

    data object ClearAllFilters : AllCardsAction

    data class CategorySelected(val categoryId: String) : AllCardsAction

    data object BackClicked : AllCardsAction
}
