/*
 * Hands each emitted search text to the view model's findLocationsFromAddress, suspending until it
 * returns.
 */
package com.ralvivel.consumer.stores.search

import kotlinx.coroutines.flow.FlowCollector

internal class LocationSearchQueryCollector(
    private val viewModel: StoreSearchViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.findLocationsFromAddress(value)
    }
}
