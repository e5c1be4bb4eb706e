/*
 * Sets the search hint from each emitted flag: the location-change string when true, the
 * current-location string otherwise.
 */
package com.ralvivel.consumer.stores.search

import com.ralvivel.consumer.resources.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ManualLocationCollector(
    private val viewModel: StoreSearchViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val searchHint = if (value) {
            viewModel.appContext.getString(R.string.store_search_location_change)
        } else {
            viewModel.appContext.getString(R.string.store_search_location_current)
        }
        // update reapplies the copy if the state changes meanwhile, keeping all other fields
        // intact.
        viewModel._state.update { it.copy(searchHint = searchHint) }
    }
}
