/*
 * Pages reimbursement types, either all of them or only those in one category, and picks the
 * endpoint from categoryId on each load. Both endpoints take the same cursor and limit. The next
 * cursor is the id of the page's last item.
 */
package com.ralvivel.shared.flexben.impl.sources.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ralvivel.shared.flexben.impl.FlexbenApiService
import com.ralvivel.shared.flexben.impl.models.FlexbenReimbursementTypeDto

internal class ReimbursementTypePagingSource(
    private val categoryId: String,
    private val api: FlexbenApiService,
    private val pageSize: Int
) : PagingSource<String, FlexbenReimbursementTypeDto>() {
    override fun getRefreshKey(state: PagingState<String, FlexbenReimbursementTypeDto>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, FlexbenReimbursementTypeDto> {
        return try {
            // An empty category means all reimbursement types
            val response = if (categoryId.isEmpty()) {
                api.getReimbursementTypes(
                    startingAfter = params.key,
                    limit = pageSize,
                )
            } else {
                // Any non-empty categoryId goes to the per-category endpoint, including one that
                // is only whitespace.
                api.getReimbursementTypeByCategory(
                    categoryId = categoryId,
                    startingAfter = params.key,
                    limit = pageSize,
                )
            }
            
            LoadResult.Page(
                data = response.data!!,
                prevKey = null,
                nextKey = if (response.hasMore) response.data.lastOrNull()?.id else null
            )
        } catch (e: Exception) {
            // Any exception from either request, or from a null data list, becomes an Error page
            // that the Paging library reports to its collectors.
            LoadResult.Error(e)
        }
    }
}
