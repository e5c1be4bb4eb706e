/*
 * Wraps a layout-info flow so that each collection sends its snapshots through
 * TransactionListLoadMoreFilter, which drops them unless uiState allows loading more.
 */
package com.ralvivel.consumer.transactions.presentation

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import com.ralvivel.consumer.transactions.presentation.model.TransactionListUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionListLoadMoreFlow(
    private val flow: Flow<LazyListLayoutInfo>,
    private val uiState: TransactionListUiState,
) : Flow<LazyListLayoutInfo> {
    /**
     * Returns when the upstream flow completes, since it only hands collection on to that flow.
     */
    override suspend fun collect(collector: FlowCollector<LazyListLayoutInfo>) {
        flow.collect(TransactionListLoadMoreFilter(collector, uiState))
    }
}
