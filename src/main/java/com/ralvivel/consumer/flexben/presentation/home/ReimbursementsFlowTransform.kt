/*
 * Builds the paged reimbursement list: fetches pending and rejected reimbursements from the
 * repository, maps each page to TransactionInfo, caches it and forwards every page to the caller's
 * collector.
 */
package com.ralvivel.consumer.flexben.presentation.home

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ralvivel.consumer.composables.transactions.TransactionInfo
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ReimbursementsFlowTransform(private val viewModel: FlexbenHomeViewModel) {

    suspend operator fun invoke(collector: FlowCollector<PagingData<TransactionInfo>>, filterValue: Boolean) {
        val reimbursementFlow = viewModel.flexbenRepository.getReimbursements(
            listOf(FlexbenTransaction.Status.PENDING, FlexbenTransaction.Status.REJECTED)
        )
        val mappedFlow = ReimbursementsMappedFlow(reimbursementFlow, viewModel)
        // Caching in viewModelScope lets a re-collection reuse already loaded pages instead of
        // requesting them again.
        val cachedFlow = mappedFlow.cachedIn(viewModel.viewModelScope)

        collector.emitAll(cachedFlow)
    }
}
