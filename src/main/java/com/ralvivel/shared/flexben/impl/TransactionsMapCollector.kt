package com.ralvivel.shared.flexben.impl

import androidx.paging.PagingData
import androidx.paging.map

import com.ralvivel.shared.flexben.api.models.FlexbenTransaction
import com.ralvivel.shared.flexben.impl.models.FlexbenTransactionDto

import kotlinx.coroutines.flow.FlowCollector

/** Maps every item of the received paging data to a domain transaction before passing it downstream. */
class TransactionsMapCollector(
    private val downstream: FlowCollector<PagingData<FlexbenTransaction>>,
) : FlowCollector<PagingData<FlexbenTransactionDto>> {
    /**
     * Suspends until downstream returns; the conversion runs per item as pages load, and a
     * throwing conversion fails that load.
     */
    override suspend fun emit(value: PagingData<FlexbenTransactionDto>) = downstream.emit(
        value.map { it.toFlexbenTransaction() },
    )
}
