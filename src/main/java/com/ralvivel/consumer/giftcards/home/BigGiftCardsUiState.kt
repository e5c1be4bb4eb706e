package com.ralvivel.consumer.giftcards.home

import com.ralvivel.consumer.giftcards.home.models.GiftCardUi

/**
 * Starts in the loading state with no cards, and isTagLoading is a second flag set independently.
 */
data class BigGiftCardsUiState(
    val isLoading: Boolean = true,
    val isTagLoading: Boolean = false,
    val list: List<GiftCardUi> = emptyList()
)
