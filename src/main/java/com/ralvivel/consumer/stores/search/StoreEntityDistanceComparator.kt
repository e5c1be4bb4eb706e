package com.ralvivel.consumer.stores.search

import com.ralvivel.consumer.models.stores.StoreEntity

import kotlin.comparisons.compareValues

/**
 * Ordina i negozi per distanza crescente dalla posizione dell'utente.
 */
class StoreEntityDistanceComparator : Comparator<StoreEntity> {
    override fun compare(
        first: StoreEntity,
        second: StoreEntity,
    ): Int {
        // compareValues places null distances first; equal distances compare as 0.
        return compareValues(first.currentDistanceToStore, second.currentDistanceToStore)
    }
}
