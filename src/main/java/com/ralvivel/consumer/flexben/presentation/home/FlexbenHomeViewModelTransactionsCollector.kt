/*
 * Turns each PagingData<TransactionItem> it receives into PagingData<TransactionInfo> and passes
 * it on to the wrapped collector. Every item is mapped by a FlexbenHomeViewModelTransactionMapper
 * built from the view model.
 */
package com.ralvivel.consumer.flexben.presentation.home

import androidx.paging.PagingData
import androidx.paging.map
import com.ralvivel.consumer.composables.transactions.TransactionInfo
import kotlinx.coroutines.flow.FlowCollector

internal class FlexbenHomeViewModelTransactionsCollector(
    private val collector: FlowCollector<PagingData<TransactionInfo>>,
    private val viewModel: FlexbenHomeViewModel,
) : FlowCollector<PagingData<TransactionItem>> {

    override suspend fun emit(value: PagingData<TransactionItem>) {
        // The map is lazy, so items are converted as the paging pipeline delivers them, not all at
        // once here.
        collector.emit(
            value.map(
                FlexbenHomeViewModelTransactionMapper(viewModel),
            ),
        )
    }
}
