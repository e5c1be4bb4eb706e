package com.ralvivel.consumer.stores.search

import com.ralvivel.consumer.extensions.normalize
import com.ralvivel.consumer.models.stores.StoreEntity
import com.ralvivel.consumer.stores.search.models.StoreSearchState

/**
 * Inputs:
 *  - current UI state
 *  - stores map
 * Pass-on:
 *  - normalized search query, names of the selected categories and filters
 *  - input map, unaltered
 */
fun combineSearchResults(
    state: StoreSearchState,
    stores: Map<String, StoreEntity>
) = state.run {
    // Only selected categories contribute names; filters pass through whole, including those set
    // to false.
    Triple(
        storeOrCategorySearchQuery.normalize(),
        categories.filter { it.selected }.map { it.name },
        filters
    ) to stores
}
