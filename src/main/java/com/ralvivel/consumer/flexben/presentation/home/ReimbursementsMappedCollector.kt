/*
 * Receives each page of reimbursement records from the source flow and re-emits it downstream with
 * every item converted to TransactionInfo by ReimbursementInfoMapper.
 */
package com.ralvivel.consumer.flexben.presentation.home

import androidx.paging.PagingData
import androidx.paging.map
import com.ralvivel.consumer.composables.transactions.TransactionInfo
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction
import kotlinx.coroutines.flow.FlowCollector

internal class ReimbursementsMappedCollector(
    private val collector: FlowCollector<PagingData<TransactionInfo>>,
    private val viewModel: FlexbenHomeViewModel
) : FlowCollector<PagingData<FlexbenTransaction>> {

    override suspend fun emit(value: PagingData<FlexbenTransaction>) {
        // A fresh mapper instance is created for every emitted page.
        collector.emit(value.map(ReimbursementInfoMapper(viewModel)))
    }
}
