/*
 * Feeds Paging 3 with grouped transactions for one saving and transaction id, loading forward
 * only. The API is cursor-based: each request sends the previous page's last item id as
 * startingAfter.
 */
package com.ralvivel.shared.invest.impl.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ralvivel.shared.invest.impl.InvestApiService
import com.ralvivel.shared.invest.impl.model.InvestGroupedTransactionDto

internal class GroupedTransactionsPagingSource(
    private val api: InvestApiService,
    private val pageSize: Int,
    private val savingId: String,
    private val transactionId: String
) : PagingSource<String, InvestGroupedTransactionDto>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, InvestGroupedTransactionDto> {
        return try {
            // params.key is null on the initial load, so the first request carries no cursor.
            val response = api.getGroupedTransactions(savingId, transactionId, startingAfter = params.key, limit = pageSize)
            // If data is null, this throws, and the catch below turns that into LoadResult.Error.
            val data = response.data!!

            LoadResult.Page(
                data = data,
                prevKey = null,
                // the id of the last item is the cursor for the next page
                nextKey = if (response.hasMore == true) data.lastOrNull()?.id else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes every refresh start again from the initial load rather than near the
     * current scroll position.
     */
    override fun getRefreshKey(state: PagingState<String, InvestGroupedTransactionDto>): String? = null
}
