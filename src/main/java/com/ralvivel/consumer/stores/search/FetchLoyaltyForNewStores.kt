/*
 * Fetches discount and loyalty data for new store ids in batches of 20 and merges it into
 * cachedStores. Each batch is then added to storeIdsWithLoyaltyFetched, even when its request
 * failed.
 */
package com.ralvivel.consumer.stores.search

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun StoreSearchViewModel.fetchLoyaltyForNewStores(newIds: Set<String>) {
    if (newIds.isEmpty()) return
    // For example, 45 ids give batches of 20, 20 and 5, with one request each.
    for (chunk in newIds.toList().chunked(20)) {
        try {
            val response = activeRepository.checkDiscountsForStores(chunk)
            cachedStores.update { current ->
                current.toMutableMap().apply {
                    response.data?.forEach { discount ->
                        get(discount.shopId)?.clone()?.let {
                            it.cashback = discount.toStorePromotionResponse()
                            it.loyalty = discount.loyalty
                            put(discount.shopId, it)
                        }
                    }
                }.toMap()
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation ends the loop instead of being swallowed below.
            throw e
        } catch (e: Exception) {
            // A failed chunk is still marked as fetched below
        }
        storeIdsWithLoyaltyFetched.update { it + chunk.toSet() }
    }
}
