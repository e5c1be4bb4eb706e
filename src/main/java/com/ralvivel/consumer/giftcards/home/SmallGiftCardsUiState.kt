/*
 * Holds the state of a small gift card list, which starts out loading with no cards and no tag
 * loading.
 */
package com.ralvivel.consumer.giftcards.home

import com.ralvivel.consumer.giftcards.home.models.GiftCardUi

data class SmallGiftCardsUiState(
    val isLoading: Boolean = true,
    val isTagLoading: Boolean = false,
    val list: List<GiftCardUi> = emptyList()
)
