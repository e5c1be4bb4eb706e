/*
 * Maps each emitted search state to the ids of its stores, in store order, and passes that list
 * downstream.
 */
package com.ralvivel.consumer.stores.search

import com.ralvivel.consumer.stores.search.models.StoreSearchState
import kotlinx.coroutines.flow.FlowCollector

class StoreIdsMappingCollector(
    private val downstream: FlowCollector<List<String>>
) : FlowCollector<StoreSearchState> {
    
    override suspend fun emit(value: StoreSearchState) {
        val ids = value.stores.map { it.id }
        downstream.emit(ids)
    }
}
