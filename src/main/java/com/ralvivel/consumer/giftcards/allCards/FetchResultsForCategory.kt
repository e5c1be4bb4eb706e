/*
 * Loads one page of up to 20 gift cards for a single category and converts them to UI models. The
 * pagination manager decides whether the category needs loading and which cursor to start after.
 * The response then advances that category's pagination inside the shared ref.
 */
package com.ralvivel.consumer.giftcards.allCards

import com.ralvivel.consumer.giftcards.home.models.GiftCardUi
import com.ralvivel.consumer.giftcards.home.models.toGiftCardUi
import com.ralvivel.shared.giftcards.api.models.UnderagePermissionStatus
import kotlin.jvm.internal.Ref

/**
 * Helper function to fetch and filter results for a single category.
 */
internal suspend fun AllCardsViewModel.fetchResultsForCategory(
    updatedState: Ref.ObjectRef<PaginationManager.PaginationState>,
    categoryId: String,
    append: Boolean,
): List<GiftCardUi> {
    // When no load is needed, no request is made and the ref is left as it was.
    if (!paginationManager.shouldLoadCategory(updatedState.element, categoryId, append)) {
        return emptyList()
    }

    val startingAfter =
        paginationManager.getStartingAfterForCategory(
            updatedState.element,
            categoryId,
            append,
        )

    val response =
        giftCardsRepository.getGiftCards(
            country = this.currentCountry,
            activationType = null,
            startingAfter = startingAfter,
            first = 20,
            categoryId = categoryId,
        )

    // Writing back into the ref lets the caller read the updated state once every fetch has
    // finished.
    updatedState.element =
        paginationManager.updatePaginationForCategory(
            updatedState.element,
            categoryId,
            response,
        )

    // Filtering runs after pagination is updated, so a page can hold fewer than 20 cards. Cards
    // marked NOT_ALLOWED are dropped only for underage users.
    return response.data
        .filter { card ->
            card.underagePermission != UnderagePermissionStatus.NOT_ALLOWED || !this@fetchResultsForCategory.isUnderage
        }.map { it.toGiftCardUi() }
}
