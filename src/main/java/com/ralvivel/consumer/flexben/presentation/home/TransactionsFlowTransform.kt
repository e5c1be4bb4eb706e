/*
 * Builds the paged transaction list: takes the repository's flexben transactions, wraps them in
 * TransactionsMapFlow with the view model, caches the result and emits every page to the
 * collector.
 */
package com.ralvivel.consumer.flexben.presentation.home

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ralvivel.consumer.composables.transactions.TransactionInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class TransactionsFlowTransform(private val viewModel: FlexbenHomeViewModel) {

    suspend operator fun invoke(collector: FlowCollector<PagingData<TransactionInfo>>, filterValue: Boolean) {
        val transactionsFlow = viewModel.flexbenRepository.getFlexbenTransactions()
        val mappedFlow = TransactionsMapFlow(transactionsFlow, viewModel)
        val cachedFlow = mappedFlow.cachedIn(viewModel.viewModelScope)

        // emitAll suspends here until the cached flow completes or is cancelled.
        collector.emitAll(cachedFlow)
    }
}
