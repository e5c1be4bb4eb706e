/*
 * Tracks pagination in an immutable PaginationState: a cursor and flag for the all-cards list plus
 * per-category CategoryPaginationInfo entries. Update methods return copies, so callers must keep
 * the returned state. Cursors are handed out only when appending and are taken from the last
 * response item's id when that item is a GiftCardBrand. mergeCards combines loaded cards without
 * duplicate shop ids.
 */
package com.ralvivel.consumer.giftcards.allCards

import com.ralvivel.consumer.giftcards.home.models.GiftCardUi
import com.ralvivel.shared.core.api.models.PaginatedList
import com.ralvivel.shared.giftcards.api.models.GiftCardBrand

/**
 * Manages pagination state for gift card list.
 *
 * Single Responsibility: Handle all pagination-related logic
 * - Track pagination state for "all cards"
 * - Track pagination state per category
 * - Provide starting-after cursors
 * - Calculate global hasMore flag
 */
class PaginationManager {

    data class PaginationState(
        val hasMore: Boolean = true,
        val nextStartingAfter: String? = null,
        val categoryPaginationMap: Map<String, CategoryPaginationInfo> = emptyMap()
    )

    fun getStartingAfterForAllCards(state: PaginationState, append: Boolean): String? {
        /**
         * A fresh load passes no cursor, so the first page is fetched.
         */
        if (!append) return null
        return state.nextStartingAfter
    }

    fun getStartingAfterForCategory(
        state: PaginationState,
        categoryId: String,
        append: Boolean
    ): String? {
        if (!append) return null
        return state.categoryPaginationMap[categoryId]?.startingAfter
    }

    fun shouldLoadCategory(
        state: PaginationState,
        categoryId: String,
        append: Boolean
    ): Boolean {
        if (!append) return true
        val categoryInfo = state.categoryPaginationMap[categoryId]
        // A category with no entry yet gives null != false, so it loads; only a known hasMore of
        // false stops it.
        return categoryInfo?.hasMore != false
    }

    fun updatePaginationForAllCards(
        state: PaginationState,
        response: PaginatedList<*>
    ): PaginationState {
        // If there are more pages but the last item is not a GiftCardBrand, the cursor becomes
        // null.
        val nextCursor = if (response.hasMore.not()) {
            null
        } else {
            (response.data.lastOrNull() as? GiftCardBrand)?.id
        }

        return state.copy(
            hasMore = response.hasMore,
            nextStartingAfter = nextCursor
        )
    }

    fun updatePaginationForCategory(
        state: PaginationState,
        categoryId: String,
        response: PaginatedList<*>
    ): PaginationState {
        // Adding the pair to the map replaces this category's previous entry.
        val newCategoryMap = state.categoryPaginationMap + (categoryId to CategoryPaginationInfo(
            startingAfter = if (response.hasMore) (response.data.lastOrNull() as? GiftCardBrand)?.id else null,
            hasMore = response.hasMore
        ))

        return state.copy(
            categoryPaginationMap = newCategoryMap
        )
    }

    fun calculateGlobalHasMore(state: PaginationState): Boolean {
        // True if any category has more pages; an empty map gives false.
        return state.categoryPaginationMap.values.any { it.hasMore }
    }

    fun mergeCards(
        existingCards: List<GiftCardUi>,
        newCards: List<GiftCardUi>,
        append: Boolean
    ): List<GiftCardUi> {
        val mergedList = if (append) existingCards + newCards else newCards
        // distinctBy keeps the first occurrence, so an existing card beats a new one with the same
        // shopId.
        return mergedList.distinctBy { it.shopId }
    }
}
