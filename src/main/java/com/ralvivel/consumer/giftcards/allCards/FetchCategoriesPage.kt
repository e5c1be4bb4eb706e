package com.ralvivel.consumer.giftcards.allCards

import com.ralvivel.shared.core.api.models.PaginatedList
import com.ralvivel.shared.giftcards.api.models.GiftCardCategory
import kotlin.jvm.internal.Ref

/**
 * Helper function to fetch categories page.
 */
internal suspend fun AllCardsViewModel.fetchCategoriesPage(startingAfter: Ref.ObjectRef<String>): PaginatedList<GiftCardCategory> =
    giftCardsRepository.getGiftCardsCategories(
        country = this.currentCountry,
        startingAfter = startingAfter.element,
        first = 50,
    )
