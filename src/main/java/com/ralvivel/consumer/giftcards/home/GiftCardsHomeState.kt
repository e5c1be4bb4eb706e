/*
 * Holds the whole UI state of the gift cards home screen in one immutable data class. Every field
 * has a default, so an empty state can be built with no arguments and changed through copy.
 */
package com.ralvivel.consumer.giftcards.home

import com.ralvivel.consumer.contentcard.models.ContentCardUiState

data class GiftCardsHomeState(
    val featuredCategoryId: String = "",
    val isLoyaltyEnabled: Boolean = false,
    val showBottomSheet: Boolean = false,
    val bottomSheetData: BottomSheetData? = null,
    val smallGiftCardsUiState: SmallGiftCardsUiState = SmallGiftCardsUiState(),
    val bigGiftCardsUiState: BigGiftCardsUiState = BigGiftCardsUiState(),
    val contentCardUiState: ContentCardUiState = ContentCardUiState(),
    val categoriesUiState: CategoriesUiState = CategoriesUiState(),
)
