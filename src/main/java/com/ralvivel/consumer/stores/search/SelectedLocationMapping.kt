/*
 * Narrows a flow of search states to their selected location, which may be null. Each collect
 * subscribes to the source again.
 */
package com.ralvivel.consumer.stores.search

import android.location.Location
import com.ralvivel.consumer.stores.search.models.StoreSearchState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedLocationMapping(private val source: Flow<StoreSearchState>) : Flow<Location?> {

    override suspend fun collect(collector: FlowCollector<Location?>) {
        source.collect(SelectedLocationMappingCollector(collector))
    }
}
