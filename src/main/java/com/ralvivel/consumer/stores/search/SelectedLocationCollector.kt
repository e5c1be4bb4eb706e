/*
 * On each new location, deletes old local stores, marks more stores as available and clears both
 * loader flags. Only then does it ask the view model to load stores for that location.
 */
package com.ralvivel.consumer.stores.search

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SelectedLocationCollector(private val viewModel: StoreSearchViewModel) :
    FlowCollector<Location> {

    override suspend fun emit(value: Location) {
        viewModel.deleteOldLocalStores()
        viewModel.hasMoreStores = true
        viewModel._state.update { currentUiState ->
            currentUiState.copy(
                showLoader = false,
                loadingMore = false,
            )
        }
        viewModel.loadMoreStores(value)
    }
}
