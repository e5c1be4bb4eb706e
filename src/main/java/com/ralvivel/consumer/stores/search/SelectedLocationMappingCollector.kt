/*
 * Passes each state's selectedLocation to the wrapped collector, including null values and repeats
 * of the same location.
 */
package com.ralvivel.consumer.stores.search

import android.location.Location
import com.ralvivel.consumer.stores.search.models.StoreSearchState
import kotlinx.coroutines.flow.FlowCollector

class SelectedLocationMappingCollector(private val collector: FlowCollector<Location?>) :
    FlowCollector<StoreSearchState> {

    override suspend fun emit(value: StoreSearchState) {
        collector.emit(value.selectedLocation)
    }
}
