package com.ralvivel.consumer.giftcards.allCards

/**
 * Handles initial card loading, restricted to the selected categories if any are selected.
 */
internal fun AllCardsViewModel.initialLoadCards() {
    // An empty selection is passed as null, never as an empty list.
    val categoriesToLoad =
        _state.value.selectedCategoryIds.takeIf {
            it.isNotEmpty()
        }
    loadCards(categoryIds = categoriesToLoad, isFilterReset = false)
}
