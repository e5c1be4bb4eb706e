/*
 * Puts each received id list into storeIdsWithLoyaltyToBeFetched, replacing the earlier value
 * rather than adding to it.
 */
package com.ralvivel.consumer.stores.search

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class StoreIdsWithLoyaltyCollector(
    private val model: StoreSearchViewModel
) : FlowCollector<List<String>> {
    
    override suspend fun emit(value: List<String>) {
        model.storeIdsWithLoyaltyToBeFetched.update { value }
    }
}
