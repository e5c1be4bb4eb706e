/*
 * Loads one saving's transactions page by page for Paging 3, optionally narrowed by status. Each
 * next page uses the last returned id as its cursor, and backward paging is disabled by prevKey
 * being null.
 */
package com.ralvivel.shared.invest.impl.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ralvivel.shared.invest.impl.InvestApiService
import com.ralvivel.shared.invest.impl.model.InvestTransactionDto

internal class TransactionsPagingSource(
    private val api: InvestApiService,
    private val pageSize: Int,
    private val savingId: String,
    private val status: String? = null
) : PagingSource<String, InvestTransactionDto>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, InvestTransactionDto> {
        return try {
            // When status is left at its null default, null is passed to the API and the status
            // filter is left to the service.
            val response = api.getTransactions(savingId, startingAfter = params.key, limit = pageSize, status = status)
            val data = response.data!!

            LoadResult.Page(
                data = data,
                prevKey = null,
                // the id of the last item is the cursor for the next page
                nextKey = if (response.hasMore == true) data.lastOrNull()?.id else null
            )
        } catch (e: Exception) {
            // Any exception, including one from the non-null assertion on data, becomes an error
            // state that the paging UI can retry.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String, InvestTransactionDto>): String? = null
}
