/*
 * Turns a flow of search states into a flow of their locationSearchQuery texts.
 */
package com.ralvivel.consumer.stores.search

import com.ralvivel.consumer.stores.search.models.StoreSearchState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationSearchQueryFlow(
    private val source: Flow<StoreSearchState>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect subscribes to source anew, and repeated texts pass through unfiltered.
        source.collect(LocationSearchQueryMappingCollector(collector))
    }
}
