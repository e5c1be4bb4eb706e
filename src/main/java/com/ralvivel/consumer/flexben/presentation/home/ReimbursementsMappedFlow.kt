/*
 * Wraps the reimbursement paging flow so that collecting it collects the source and passes each
 * page through ReimbursementsMappedCollector, which converts the items to TransactionInfo.
 */
package com.ralvivel.consumer.flexben.presentation.home

import androidx.paging.PagingData
import com.ralvivel.consumer.composables.transactions.TransactionInfo
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReimbursementsMappedFlow(
    private val source: Flow<PagingData<FlexbenTransaction>>,
    private val viewModel: FlexbenHomeViewModel
) : Flow<PagingData<TransactionInfo>> {

    override suspend fun collect(collector: FlowCollector<PagingData<TransactionInfo>>) {
        // Each collect call restarts collection of the source.
        source.collect(ReimbursementsMappedCollector(collector, viewModel))
    }
}
