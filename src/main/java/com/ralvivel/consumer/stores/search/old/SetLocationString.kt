/*
 * Turns a location into an address string for the view model.
 */
package com.ralvivel.consumer.stores.search.old

import android.location.Location

suspend fun OldStoreSearchViewModel.setLocationString(location: Location?) {

    // A null location clears the string without geocoding.
    if (location == null) {
        setLocationAddressString(null)
        return
    }

    // Uses the first geocoded result. It becomes null when parsing yields null or an empty list.
    setLocationAddressString(geocoderUtils.parseLocationOrNull(location)?.firstOrNull())
}
