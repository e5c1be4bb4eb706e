/*
 * Presents a TransactionItem paging flow as a TransactionInfo paging flow. The source is only
 * touched inside collect, where each emission goes through the mapping collector.
 */
package com.ralvivel.consumer.flexben.presentation.home

import androidx.paging.PagingData
import com.ralvivel.consumer.composables.transactions.TransactionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FlexbenHomeViewModelTransactionsFlow(
    private val source: Flow<PagingData<TransactionItem>>,
    private val viewModel: FlexbenHomeViewModel,
) : Flow<PagingData<TransactionInfo>> {

    override suspend fun collect(collector: FlowCollector<PagingData<TransactionInfo>>) {
        // Each collect call starts its own collection of source and wraps that caller's collector.
        // Two collectors therefore get two separate mapped streams.
        source.collect(
            FlexbenHomeViewModelTransactionsCollector(
                collector = collector,
                viewModel = viewModel,
            ),
        )
    }
}
