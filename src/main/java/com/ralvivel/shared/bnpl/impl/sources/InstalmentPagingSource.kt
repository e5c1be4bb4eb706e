/*
 * Loads installments for the paging library one page at a time, using the id of the last
 * installment on a page as the cursor for the next request. Each load maps the response DTOs to
 * Installment models. Paging runs forward only. Any exception becomes an error result instead of
 * propagating.
 */
package com.ralvivel.shared.bnpl.impl.sources

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.ralvivel.bnpl.api.models.Installment
import com.ralvivel.shared.bnpl.impl.BnplApiService
import com.ralvivel.shared.bnpl.impl.toInstallment
import com.ralvivel.shared.core.impl.toPaginatedList

internal class InstalmentPagingSource(
    private val api: BnplApiService,
    private val orderBy: String,
    private val status: String
) : PagingSource<String, Installment>() {
    override suspend fun load(params: LoadParams<String>): LoadResult<String, Installment> {
        return try {
            val startingAfter = params.key
            val page = api.getInstallments(
                orderBy, status, startingAfter
            )

            val paginatedList = page.toPaginatedList { dto -> dto.toInstallment() }

            val lastId = paginatedList.data.lastOrNull()?.id
            // A next page is requested only when hasMore is true, since null counts as false, and
            // the last id differs from the key just used. A page whose last id equals the cursor
            // it was fetched with therefore ends paging rather than repeating the same request
            // forever.
            val nextKey = if (page.hasMore == true && lastId != null && lastId != params.key) {
                lastId
            } else {
                null
            }

            LoadResult.Page(
                data = paginatedList.data, prevKey = null, nextKey = nextKey
            )
        } catch (error: Exception) {
            LoadResult.Error(error)
        }
    }

    /**
     * Returning null makes every refresh restart from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, Installment>): String? = null
}
