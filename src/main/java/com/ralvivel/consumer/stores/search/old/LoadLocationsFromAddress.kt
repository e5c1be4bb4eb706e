/*
 * Turns address text into geocoded matches emitted as an address list, then hides the location
 * loader whichever branch ran.
 */
package com.ralvivel.consumer.stores.search.old

import com.ralvivel.consumer.stores.search.old.models.OldStoreSearchState

internal suspend fun OldStoreSearchViewModel.loadLocationsFromAddress(strAddress: String) {
    if (strAddress.isBlank()) {
        //clear previously found locations
        _state.emit(OldStoreSearchState.AddressListChange(emptyList()))
    } else {
        // A null parse result emits an empty list, the same as blank input.
        val parsedAddresses = geocoderUtils.parseAddressOrNull(strAddress, 5) ?: emptyList()
        _state.emit(OldStoreSearchState.AddressListChange(parsedAddresses))
    }
    _state.emit(OldStoreSearchState.HideLocationLoader)
}
