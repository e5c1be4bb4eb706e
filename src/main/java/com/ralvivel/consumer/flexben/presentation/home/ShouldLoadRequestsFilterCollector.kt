/*
 * Forwards only true values to the wrapped collector and drops false ones, so downstream sees just
 * trues.
 */
package com.ralvivel.consumer.flexben.presentation.home

import kotlinx.coroutines.flow.FlowCollector

internal class ShouldLoadRequestsFilterCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
