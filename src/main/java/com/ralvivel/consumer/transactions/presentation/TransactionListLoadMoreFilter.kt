/*
 * Passes layout snapshots to the wrapped collector only while more items can load and no load is
 * running.
 */
package com.ralvivel.consumer.transactions.presentation

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import com.ralvivel.consumer.transactions.presentation.model.TransactionListUiState
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionListLoadMoreFilter(
    private val collector: FlowCollector<LazyListLayoutInfo>,
    private val uiState: TransactionListUiState,
) : FlowCollector<LazyListLayoutInfo> {
    override suspend fun emit(value: LazyListLayoutInfo) {
        // The state is fixed when the filter is built, so a changed state needs a new filter.
        if (uiState.canLoadMore && !uiState.isLoading && !uiState.isLoadingMore) {
            collector.emit(value)
        }
    }
}
