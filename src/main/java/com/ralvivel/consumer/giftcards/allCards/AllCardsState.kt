/*
 * Holds the immutable state of a gift card listing: categories, selected category ids, full and
 * filtered card lists, search text, loading flags and cursor pagination, both overall and per
 * category.
 */
package com.ralvivel.consumer.giftcards.allCards

import com.ralvivel.consumer.giftcards.home.models.GiftCardUi
import com.ralvivel.shared.giftcards.api.models.GiftCardCategory

/**
 * With the defaults, a fresh instance has no data and no loading flags set, yet hasMore is true
 * while nextStartingAfter is null, so it has more pages but no cursor yet.
 */
data class AllCardsState(
    val categories: List<GiftCardCategory> = emptyList(),
    val selectedCategoryIds: List<String> = emptyList(),
    val cards: List<GiftCardUi> = emptyList(),
    val filteredCards: List<GiftCardUi> = emptyList(),
    val searchQuery: String = "",
    val isCategoryLoading: Boolean = false,
    val isLoadingCards: Boolean = false,
    val isPaginating: Boolean = false,
    val hasMore: Boolean = true,
    val nextStartingAfter: String? = null,
    val categoryPaginationMap: Map<String, CategoryPaginationInfo> = emptyMap(),
    val navigatedFromSearch: Boolean = false,
)
