/*
 * Adapter used by ManualLocationFlow: receives each state and re-emits its isManualLocation flag
 * to the wrapped collector.
 */
package com.ralvivel.consumer.stores.search

import com.ralvivel.consumer.stores.search.models.StoreSearchState
import kotlinx.coroutines.flow.FlowCollector

class ManualLocationMappingCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<StoreSearchState> {
    override suspend fun emit(value: StoreSearchState) {
        collector.emit(value.isManualLocation)
    }
}
