/*
 * Turns a flow of search states into a flow of their isManualLocation flags, one per state, with
 * repeats kept.
 */
package com.ralvivel.consumer.stores.search

import com.ralvivel.consumer.stores.search.models.StoreSearchState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ManualLocationFlow(
    private val source: Flow<StoreSearchState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ManualLocationMappingCollector(collector))
    }
}
