/*
 * Delivers transaction DTO paging data as domain transaction paging data, with each page item
 * converted on its way from the upstream to the caller.
 */
package com.ralvivel.shared.flexben.impl

import androidx.paging.PagingData

import com.ralvivel.shared.flexben.api.models.FlexbenTransaction
import com.ralvivel.shared.flexben.impl.models.FlexbenTransactionDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransactionsMapFlow(
    private val upstream: Flow<PagingData<FlexbenTransactionDto>>,
) : Flow<PagingData<FlexbenTransaction>> {
    /**
     * Upstream exceptions reach the caller unchanged.
     */
    override suspend fun collect(
        collector: FlowCollector<PagingData<FlexbenTransaction>>,
    ) = upstream.collect(TransactionsMapCollector(collector))
}
