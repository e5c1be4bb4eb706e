/*
 * Runs the loyalty fetch for new store ids during collection; the wrapped flow itself emits no
 * values.
 */
package com.ralvivel.consumer.stores.search

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun StoreSearchViewModel.emitLoyaltyFetchFlow(
    collector: FlowCollector<Unit>,
    newIds: Set<String>
) {
    collector.emitAll(flow { fetchLoyaltyForNewStores(newIds) })
}
