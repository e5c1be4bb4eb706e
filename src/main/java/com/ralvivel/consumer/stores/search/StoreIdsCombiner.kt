package com.ralvivel.consumer.stores.search

/**
 * Inputs:
 *  - store ids
 *  - store ids to leave out
 * Pass-on:
 *  - the store ids not in the second set
 */
fun combineStoreIdsToBeFetched(
    stores: List<String>,
    storeMap: Set<String>
) = stores.toSet() - storeMap
