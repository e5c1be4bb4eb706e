/*
 * Loads one page of active group collections, the ones with archived false, up to twenty at a
 * time, and maps them into a FundsResult.
 */
package com.ralvivel.consumer.fundraising.usecase

import com.ralvivel.consumer.fundraising.model.FundsResult
import com.ralvivel.consumer.fundraising.toUiFund
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject

class GetFundsUseCase @Inject constructor(
    private val repository: ActiveRepository
) {
    suspend operator fun invoke(startingAfter: String? = null): FundsResult {
        // This matches the archived listing except for the archived flag.
        val result = repository.getGroupCollections(
            archived = false,
            startingAfter = startingAfter,
            limit = 20
        )
        return FundsResult(
            items = result.data?.map { it.toUiFund() } ?: emptyList(),
            hasMore = result.hasMore
        )
    }
}
