package com.ralvivel.consumer.stores.search

import android.location.Location
import kotlinx.coroutines.flow.update

/**
 * Recupera l'indirizzo corrispondente alla posizione ricevuta e aggiorna lo
 * stato con l'indirizzo normalizzato e la posizione stessa.
 */
internal suspend fun StoreSearchViewModel.applyLocationAddress(location: Location?) {
    // With no location, currentAddress is left as it was.
    val locationAddress = if (location == null) {
        normalizeAddress(address = null)
    } else {
        val addresses = geocoderUtils.parseLocationOrNull(location)
        val firstAddress = addresses?.firstOrNull()
        // Set to null too when the geocoder returns nothing.
        currentAddress = firstAddress
        normalizeAddress(address = firstAddress)
    }

    // A null location also clears currentLocation.
    _state.update { state ->
        state.copy(
            searchQuery = locationAddress,
            currentLocation = location,
            isAddressLoading = false,
        )
    }
}
