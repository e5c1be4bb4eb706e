/*
 * Loads a payment's grouped transactions page by page for Paging 3, using the last transaction id
 * on each page as the cursor for the next. Loading only moves forward. Each request asks for the
 * fixed pageSize rather than the loadSize Paging suggests.
 */
package com.ralvivel.consumer.payment.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.payment.data.PaymentApiService

class GroupedTransactionsPagingSource(
    private val api: PaymentApiService,
    private val pageSize: Int,
    private val paymentId: String
) : PagingSource<String, Transaction>() {

    override suspend fun load(
        params: LoadParams<String>
    ): LoadResult<String, Transaction> {
        // Any exception from the call becomes LoadResult.Error, which Paging shows as an error
        // load state.
        return try {
            val page = api.getGroupedTransactions(
                paymentId,
                params.key,
                pageSize
            )
            val data = page.data as List<Transaction>
            // With hasMore true and a last id of t20, nextKey is t20. If hasMore is false or the
            // page is empty, nextKey is null and paging stops.
            val nextKey =  if (page.hasMore) data.lastOrNull()?.id else null

            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes a refresh reload from the first page, where the key is null.
     */
    override fun getRefreshKey(state: PagingState<String, Transaction>): String? {
        return null
    }

}
