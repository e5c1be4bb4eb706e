/*
 * Loads loyalty movements page by page for the Paging library, using a string cursor. Each load
 * asks the API for up to 20 items after that cursor and maps the response into movements. Paging
 * only moves forward, so prevKey is always null.
 */
package com.ralvivel.shared.loyalty.impl.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ralvivel.shared.core.api.models.PaginatedList
import com.ralvivel.shared.core.impl.toPaginatedList
import com.ralvivel.shared.loyalty.api.models.LoyaltyMovement
import com.ralvivel.shared.loyalty.impl.LoyaltyApiService
import com.ralvivel.shared.loyalty.impl.toLoyaltyMovement

internal class LoyaltyMovementsPagingSource(
    private val api: LoyaltyApiService,
    private val initialStartingAfter: String? = null
) : PagingSource<String, LoyaltyMovement>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, LoyaltyMovement> {
        return try {
            // The first load has no key, so it falls back to the constructor cursor, which is null
            // by default.
            val startingAfter = params.key ?: initialStartingAfter
            val response = api.getLoyaltyMovements(
                startingAfter = startingAfter,
                limit = 20
            )

            val data: PaginatedList<LoyaltyMovement> = response.toPaginatedList { it.toLoyaltyMovement() }

            // The next cursor is the id of the last item, set only when the response reports more;
            // hasMore false or an empty page ends paging.
            LoadResult.Page(
                data = data.data,
                prevKey = null,
                nextKey = if (data.hasMore) data.data.lastOrNull()?.id else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String, LoyaltyMovement>): String? {
        return null
    }

}
