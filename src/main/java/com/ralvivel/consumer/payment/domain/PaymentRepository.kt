/*
 * Declares how transactions are loaded: a paged stream of transactions keyed by one transaction
 * id, a single list fetch with optional filters, and a lookup of one transaction by its id.
 */
package com.ralvivel.consumer.payment.domain

import androidx.paging.PagingData
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.payment.Transaction
import kotlinx.coroutines.flow.Flow

interface PaymentRepository {

    fun getGroupedTransactions(
        transactionId: String,
        startingAfter: String? = null,
        limit: Int? = null,
    ): Flow<PagingData<Transaction>>

    /**
     * Every parameter defaults to null, so callers can pass by name only the filters they need.
     */
    suspend fun getTransactions(
        startingAfter: String? = null,
        endingBefore: String? = null,
        limit: Int? = null,
        category: String? = null,
        direction: String? = null,
        from: String? = null,
        to: String? = null,
    ): GenericListResponse<Transaction>

    suspend fun getTransaction(transactionId: String): Transaction
}
