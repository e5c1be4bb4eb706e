/*
 * Loads flexben transactions page by page using cursor keys. Each page's last transaction id is
 * sent as startingAfter for the next request, so paging only moves forward.
 */
package com.ralvivel.shared.flexben.impl.sources.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ralvivel.shared.flexben.impl.FlexbenApiService
import com.ralvivel.shared.flexben.impl.models.FlexbenTransactionDto

internal class TransactionsPagingSource(
    private val api: FlexbenApiService,
    private val pageSize: Int
) : PagingSource<String, FlexbenTransactionDto>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, FlexbenTransactionDto> {
        return try {
            val page = params.key
            val response = api.getFlexbenTransactions(
                startingAfter = page,
                limit = pageSize
            )
            val data = response.data as List<FlexbenTransactionDto>
            // Paging stops when the page is empty or hasMore is false, and a null prevKey blocks
            // loading backwards.
            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = if (data.isNotEmpty() && response.hasMore) data.last().id else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * A null refresh key makes a refresh restart from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, FlexbenTransactionDto>): String? = null
}
