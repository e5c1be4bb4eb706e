package com.ralvivel.consumer.stores.search

/**
 * The error is dropped and the state is left unchanged.
 */
internal suspend fun StoreSearchViewModel.onUserLocationError(error: Throwable) {
    // Gli errori nel recupero della posizione vengono ignorati.
}
