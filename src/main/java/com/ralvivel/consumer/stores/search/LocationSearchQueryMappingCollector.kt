/*
 * Adapter used by LocationSearchQueryFlow: receives each state and re-emits only its
 * locationSearchQuery to the wrapped collector.
 */
package com.ralvivel.consumer.stores.search

import com.ralvivel.consumer.stores.search.models.StoreSearchState
import kotlinx.coroutines.flow.FlowCollector

class LocationSearchQueryMappingCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<StoreSearchState> {
    override suspend fun emit(value: StoreSearchState) {
        collector.emit(value.locationSearchQuery)
    }
}
