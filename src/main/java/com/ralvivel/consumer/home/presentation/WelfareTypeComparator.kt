package com.ralvivel.consumer.home.presentation

import com.ralvivel.consumer.models.WelfareItem

import kotlin.comparisons.compareValues

/**
 * Type only breaks ties left by previous, so items stay in the order previous gives them and are
 * sorted by type within each group.
 */
class WelfareTypeComparator(
    private val previous: Comparator<WelfareItem>
) : Comparator<WelfareItem> {
    /**
     * Sort by type after applying the previous comparator.
     * Types are ordered by their declaration order.
     *
     * @param a The first WelfareItem to compare.
     * @param b The second WelfareItem to compare.
     * @return A negative integer, zero, or a positive integer as the first element
     *         is less than, equal to, or greater than the second.
     */
    override fun compare(a: WelfareItem, b: WelfareItem): Int {
        // Apply previous comparator first
        val previousResult = previous.compare(a, b)

        // Any nonzero result from previous wins. Reordering the type enum constants changes only
        // the tie order.
        if (previousResult != 0) return previousResult

        // Then sort by type ordinal, ascending
        return compareValues(a.type.ordinal, b.type.ordinal)
    }
}
