/*
 * Pages reimbursement categories from the flexben API in one direction, sending the id of the
 * previous page's last item as startingAfter.
 */
package com.ralvivel.shared.flexben.impl.sources.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ralvivel.shared.flexben.impl.FlexbenApiService
import com.ralvivel.shared.flexben.impl.models.FlexbenReimbursementCategoryDto

internal class ReimbursementCategoryPagingSource(
    private val api: FlexbenApiService,
    private val pageSize: Int
) : PagingSource<String, FlexbenReimbursementCategoryDto>() {
    /**
     * Returning null means each refresh calls load with a null key, so it starts again without a
     * cursor instead of near the current position.
     */
    override fun getRefreshKey(state: PagingState<String, FlexbenReimbursementCategoryDto>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, FlexbenReimbursementCategoryDto> {
        return try {
            val response = api.getReimbursementCategories(
                startingAfter = params.key,
                limit = pageSize
            )
            
            LoadResult.Page(
                data = response.data!!,
                prevKey = null,
                nextKey = if (response.hasMore) response.data.lastOrNull()?.id else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
