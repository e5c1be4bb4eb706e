/*
 * Pages savings filtered by productTypes through Paging 3, moving forward only. The last item's id
 * becomes the startingAfter cursor for the next request until hasMore is no longer true.
 */
package com.ralvivel.shared.invest.impl.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ralvivel.shared.invest.impl.InvestApiService
import com.ralvivel.shared.invest.impl.model.SavingDto

internal class InvestPagingSource(
    private val api: InvestApiService,
    private val pageSize: Int,
    private val productTypes: List<String>
): PagingSource<String, SavingDto>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, SavingDto> {
        return try {
            // A null hasMore ends paging just as false does, and so does an empty page, because
            // lastOrNull gives null.
            val response = api.getSavings(productTypes, startingAfter = params.key, limit = pageSize)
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
     * With no refresh key, invalidation reloads from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, SavingDto>): String? = null
}
