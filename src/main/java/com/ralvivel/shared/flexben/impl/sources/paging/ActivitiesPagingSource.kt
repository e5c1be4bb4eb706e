/*
 * Loads activities page by page from the flexben API for the Paging library, filtered by optional
 * search text and category. Each request asks for pageSize items after a cursor. The id of the
 * page's last item becomes the cursor for the next page, so paging only runs forward.
 */
package com.ralvivel.shared.flexben.impl.sources.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ralvivel.shared.core.impl.models.PaginatedListDto
import com.ralvivel.shared.flexben.impl.FlexbenApiService
import com.ralvivel.shared.flexben.impl.models.FlexbenActivityDto

internal class ActivitiesPagingSource(
    private val api: FlexbenApiService,
    private val pageSize: Int,
    private val q: String? = null,
    private val categoryId: String? = null
) : PagingSource<String, FlexbenActivityDto>() {
    override fun getRefreshKey(state: PagingState<String, FlexbenActivityDto>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, FlexbenActivityDto> {
        return try {
            val response: PaginatedListDto<FlexbenActivityDto> = api.getActivities(
                categoryId = categoryId,
                q = q,
                mode = "LIST",
                startingAfter = params.key,
                limit = pageSize
            )

            LoadResult.Page(
                data = response.data!!,
                prevKey = null,
                nextKey = if (response.hasMore == true) response.data?.lastOrNull()?.id else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
