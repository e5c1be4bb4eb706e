/*
 * Defines the closed set of user events that the gift cards home screen can send. Because the
 * interface is sealed, a `when` over these actions can be checked for exhaustiveness. Objects
 * carry no data, and classes carry ids, names or the clicked card.
 */
package com.ralvivel.consumer.giftcards.home

import com.ralvivel.consumer.giftcards.home.models.GiftCardUi

sealed interface GiftCardsHomeAction {
    data object BuyThemAgainScrolled : GiftCardsHomeAction
    data object FeaturedCardsScrolled : GiftCardsHomeAction
    data object BackClicked : GiftCardsHomeAction
    data object NavigateToAmazonBalance : GiftCardsHomeAction
    data object NavigateToYourPurchases : GiftCardsHomeAction
    data class NavigateToCategory(val categoryId: String, val categoryName: String) :
        GiftCardsHomeAction

    /**
     * categoryId is nullable, so navigation to all cards can be requested without a category.
     */
    data class NavigateToAllCards(
        val categoryId: String?,
        val navigatedFromSearch: Boolean,
    ) : GiftCardsHomeAction

    /**
     * isSmallCard records whether the click came from the small or the big card list.
     */
    data class CardClicked(val card: GiftCardUi, val isSmallCard: Boolean) :
        GiftCardsHomeAction

    data object OnContentCardClicked : GiftCardsHomeAction
    data object OnContentCardDismissed : GiftCardsHomeAction
    data object DismissBottomSheet : GiftCardsHomeAction
    data class BottomSheetItemClicked(val brandId: String) : GiftCardsHomeAction
}
