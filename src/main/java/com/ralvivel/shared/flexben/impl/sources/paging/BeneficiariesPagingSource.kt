/*
 * Feeds beneficiaries with the given statuses into the Paging library one forward page at a time,
 * using the last item's id as the cursor for the next request.
 */
package com.ralvivel.shared.flexben.impl.sources.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ralvivel.shared.flexben.impl.FlexbenApiService
import com.ralvivel.shared.flexben.impl.models.FlexbenBeneficiaryDto
import com.ralvivel.shared.preferences.api.PreferencesDataSource

internal class BeneficiariesPagingSource(
    private val api: FlexbenApiService,
    private val pageSize: Int,
    private val statusList: List<String>,
    private val preferences: PreferencesDataSource
) : PagingSource<String, FlexbenBeneficiaryDto>() {
    override fun getRefreshKey(state: PagingState<String, FlexbenBeneficiaryDto>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, FlexbenBeneficiaryDto> {
        return try {
            val response = api.getBeneficiaries(
                startingAfter = params.key,
                limit = pageSize,
                statusList = statusList
            )
            
            // This is written on every page load, so the latest page decides the value: a
            // non-empty list stores true, an empty one stores false, and a null list stores true
            // just before the next line throws into the Error result.
            preferences.showFlexbenBeneficiaries = response.data?.isNotEmpty() ?: true
            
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
