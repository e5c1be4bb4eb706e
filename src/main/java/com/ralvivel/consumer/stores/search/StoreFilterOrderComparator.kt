package com.ralvivel.consumer.stores.search

import com.ralvivel.consumer.stores.home.models.StoreFilterType

import kotlin.comparisons.compareValues

/**
 * Ordina i filtri in base al loro ordine di presentazione.
 */
class StoreFilterOrderComparator : Comparator<StoreFilterType> {
    override fun compare(
        first: StoreFilterType,
        second: StoreFilterType,
    ): Int {
        // Equal order values compare as 0, so a stable sort keeps their input order.
        return compareValues(first.order, second.order)
    }
}
