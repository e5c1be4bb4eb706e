package com.ralvivel.consumer.giftcards.allCards

/**
 * Starts initial categories loading.
 */
internal fun AllCardsViewModel.initialLoadCategories() {
    // Delegates entirely to loadCategories; no state is read or reset first.
    loadCategories()
}
