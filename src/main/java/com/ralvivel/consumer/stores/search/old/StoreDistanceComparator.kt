/*
 * Orders stores by their current distance, nearest first. compareValues ranks a null distance
 * before any value.
 */
package com.ralvivel.consumer.stores.search.old

import com.ralvivel.consumer.models.stores.StoreEntity

class StoreDistanceComparator : Comparator<StoreEntity> {
    override fun compare(store1: StoreEntity, store2: StoreEntity) =
        compareValues(store1.currentDistanceToStore, store2.currentDistanceToStore)
}
