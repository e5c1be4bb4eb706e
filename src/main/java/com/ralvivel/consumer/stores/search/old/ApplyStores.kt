/*
 * Runs the stores through preparation, local-list and filter steps, then keeps a cloned copy of
 * the result and pushes it to the view when it changed.
 */
package com.ralvivel.consumer.stores.search.old

import com.ralvivel.consumer.models.stores.StoreEntity

internal suspend fun OldStoreSearchViewModel.applyStores(stores: List<StoreEntity>) {
    stepOnePrepStores(stores)

    val storesPostRadiusFilter = stepTwoAddStoresLocalList(stores)
    val finalStores = stepThreeApplyFilters(initialClonedList = storesPostRadiusFilter)

    // An empty result is always pushed, even when nothing changed.
    if (finalStores.isEmpty() || !finalStores.deepEquals(currentVisibleList)) {
        currentVisibleList = finalStores.map { it.clone() }.toList()
        stepFourPushChangesToView(currentVisibleList)
    }
}
