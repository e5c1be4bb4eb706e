/*
 * Loads a profile's IBANs page by page with cursor keys: each request sends the previous page's
 * last IBAN id as startingAfter, and loading only goes forward, since prevKey is always null.
 */
package com.ralvivel.shared.profile.impl.sources

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ralvivel.shared.core.impl.models.PaginatedListDto
import com.ralvivel.shared.core.impl.toPaginatedList
import com.ralvivel.shared.profile.api.models.ProfileIban
import com.ralvivel.shared.profile.impl.ProfileApiService
import com.ralvivel.shared.profile.impl.models.ProfileIbanDto
import com.ralvivel.shared.profile.impl.toProfileIban

internal class GetIbanPagingSource(
    private val id: String,
    private val api: ProfileApiService,
) : PagingSource<String, ProfileIban>() {
    /**
     * With no refresh key, a refresh loads again from the first page, using a null cursor.
     */
    override fun getRefreshKey(state: PagingState<String, ProfileIban>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ProfileIban> =
        try {
            val result: PaginatedListDto<ProfileIbanDto> = api.getIbanList(
                id = id,
                limit = PAGE_SIZE,
                startingAfter = params.key
            )

            val ibanList = result.toPaginatedList { it.toProfileIban() }

            // This is null unless the server reports hasMore true and the page is non-empty, and a
            // null key ends paging.
            val nextLoadKey = ibanList.data.takeIf { result.hasMore == true }?.lastOrNull()?.id

            LoadResult.Page(
                data = ibanList.data,
                prevKey = null,
                nextKey = nextLoadKey.takeIf { it != params.key }
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
