/*
 * Turns a flow of search states into a flow of store id lists; each collection collects the source
 * once through a new StoreIdsMappingCollector.
 */
package com.ralvivel.consumer.stores.search

import com.ralvivel.consumer.stores.search.models.StoreSearchState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreIdsMappingFlow(
    private val source: Flow<StoreSearchState>
) : Flow<List<String>> {
    
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        val collectorWrapper = StoreIdsMappingCollector(collector)
        source.collect(collectorWrapper)
    }
}
