/*
 * Implements PaymentRepository on top of PaymentApiService. Single and list lookups are forwarded
 * straight to the API. Grouped transactions are wrapped in a Paging 3 Pager instead. The Pager
 * calls the factory for a fresh GroupedTransactionsPagingSource whenever it needs one, so each
 * refresh starts again from the first page.
 */
package com.ralvivel.consumer.payment.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.payment.data.paging.GroupedTransactionsPagingSource
import com.ralvivel.consumer.payment.domain.PaymentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PaymentRepositoryImpl @Inject constructor(
    private val api: PaymentApiService
) : PaymentRepository {

    companion object {
        /**
         * Serves as both the Pager page size and the limit the paging source sends, so each
         * grouped request asks for 20 items.
         */
        const val DEFAULT_PAGE_SIZE = 20
        /**
         * The Pager starts the next load once the UI comes within 3 items of the end of the loaded
         * data.
         */
        const val DEFAULT_PREFETCH_DISTANCE = 3
    }

    override suspend fun getTransaction(transactionId: String): Transaction {
        return api.getPayment(transactionId)
    }

    override suspend fun getTransactions(
        startingAfter: String?,
        endingBefore: String?,
        limit: Int?,
        category: String?,
        direction: String?,
        from: String?,
        to: String?
    ) = api.getPayments(
        startingAfter = startingAfter,
        endingBefore = endingBefore,
        limit = limit,
        category = category,
        direction = direction,
        from = from,
        to = to
    )

    override fun getGroupedTransactions(
        transactionId: String,
        startingAfter: String?,
        limit: Int?
    ): Flow<PagingData<Transaction>> {
        // initialLoadSize is set equal to pageSize, so the first load matches the 20-item limit
        // the source always sends.
        return Pager(
            config = PagingConfig(
                pageSize = DEFAULT_PAGE_SIZE,
                prefetchDistance = DEFAULT_PREFETCH_DISTANCE,
                initialLoadSize = DEFAULT_PAGE_SIZE
            ),
            pagingSourceFactory = { GroupedTransactionsPagingSource(
                api,
                DEFAULT_PAGE_SIZE,
                transactionId
            ) }
        ).flow
    }
}
