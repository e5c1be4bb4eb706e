package com.ralvivel.consumer.stores.search

import kotlinx.coroutines.flow.update

/**
 * Cerca gli indirizzi corrispondenti al testo digitato dall'utente e pubblica
 * i risultati nello stato. Con un testo vuoto la lista dei risultati è vuota.
 */
internal suspend fun StoreSearchViewModel.loadLocationsForAddress(query: String) {
    // A blank or whitespace-only query never reaches the geocoder.
    val locations = if (query.isBlank()) {
        emptyList()
    } else {
        geocoderUtils.parseAddressOrNull(query, 30).orEmpty()
    }
    // Loading is cleared even when nothing matched.
    _state.update { state ->
        state.copy(
            foundedLocations = locations,
            isLoadingLocations = false,
        )
    }
}
