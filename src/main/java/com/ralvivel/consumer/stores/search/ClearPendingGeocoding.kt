package com.ralvivel.consumer.stores.search

import kotlinx.coroutines.flow.update

internal suspend fun StoreSearchViewModel.clearPendingGeocoding() {
    // Annulla la ricerca in corso e segnala il caricamento dei nuovi risultati.
    geocoderJob?.cancel()
    // loadLocationsForAddress clears this flag once results are published.
    _state.update { it.copy(isLoadingLocations = true) }
}
