/*
 * Fetches cards for several categories at once, one async child per category, and returns the
 * combined cards with the pagination state after all fetches. All fetches share one ObjectRef
 * holding the pagination state, which each reads and reassigns.
 */
package com.ralvivel.consumer.giftcards.allCards

import com.ralvivel.consumer.giftcards.home.models.GiftCardUi
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Helper function to fetch cards for multiple categories in parallel.
 */
internal suspend fun AllCardsViewModel.fetchCardsForCategories(
    paginationState: PaginationManager.PaginationState,
    categoryIds: List<String>,
    append: Boolean,
): Pair<PaginationManager.PaginationState, List<GiftCardUi>> =
    coroutineScope {
        // The ref starts at the caller's state, so an empty categoryIds list returns that state
        // unchanged with no cards.
        val updatedState = Ref.ObjectRef<PaginationManager.PaginationState>()
        updatedState.element = paginationState

        val deferredResults =
            categoryIds.map { categoryId ->
                async {
                    fetchResultsForCategory(updatedState, categoryId, append)
                }
            }

        // Results keep categoryIds order; if any fetch throws, coroutineScope cancels the others
        // and rethrows.
        val combinedResults = deferredResults.awaitAll().flatten()
        updatedState.element to combinedResults
    }
