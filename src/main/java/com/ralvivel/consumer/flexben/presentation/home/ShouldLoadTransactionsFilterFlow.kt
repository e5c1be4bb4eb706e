/*
 * Collecting this flow collects the Boolean source through ShouldLoadTransactionsFilterCollector,
 * so only true values reach the caller.
 */
package com.ralvivel.consumer.flexben.presentation.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ShouldLoadTransactionsFilterFlow(
    private val source: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ShouldLoadTransactionsFilterCollector(collector))
    }
}
