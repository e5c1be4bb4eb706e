package com.ralvivel.consumer.giftcards.home

import com.ralvivel.shared.giftcards.api.models.GiftCardCategory

/**
 * Starts in the loading state with no categories and isUnderage false until a caller supplies
 * results.
 */
data class CategoriesUiState(
    val isLoading: Boolean = true,
    val isUnderage: Boolean = false,
    val list: List<GiftCardCategory> = emptyList()
)
