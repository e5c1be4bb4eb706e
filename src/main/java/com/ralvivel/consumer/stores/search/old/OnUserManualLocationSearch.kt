/*
 * Handles a manual location search by first showing the location loader for a non-blank query and
 * then looking up locations from the typed address.
 */
package com.ralvivel.consumer.stores.search.old

import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.stores.search.old.models.OldStoreSearchAction
import com.ralvivel.consumer.stores.search.old.models.OldStoreSearchState

suspend fun OldStoreSearchViewModel.onUserManualLocationSearch(action: OldStoreSearchAction.ManualLocationSearch) {
    with(action) {
        if (query.isNotNullOrBlank()) {
            _state.emit(OldStoreSearchState.ShowLocationLoader)
        }

        // The lookup runs even for a null or blank query, but without the loader state being
        // emitted first.
        findLocationsFromAddress(query)
    }
}
