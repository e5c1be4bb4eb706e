/*
 * Pages reimbursements whose status is in statusList, moving forward with the last item's id as
 * the cursor; there is no previous key.
 */
package com.ralvivel.shared.flexben.impl.sources.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ralvivel.shared.flexben.impl.FlexbenApiService
import com.ralvivel.shared.flexben.impl.models.FlexbenReimbursementDto

internal class ReimbursementPagingSource(
    private val api: FlexbenApiService,
    private val pageSize: Int,
    private val statusList: List<String>
) : PagingSource<String, FlexbenReimbursementDto>() {
    override fun getRefreshKey(state: PagingState<String, FlexbenReimbursementDto>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, FlexbenReimbursementDto> {
        return try {
            val response = api.getReimbursement(
                startingAfter = params.key,
                limit = pageSize,
                statusList = statusList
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
