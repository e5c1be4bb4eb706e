package com.ralvivel.consumer.home.presentation

import com.ralvivel.consumer.models.WelfareItem

import kotlin.comparisons.compareValues

/**
 * compareValues treats false as less than true, so swapping the arguments puts active first: with
 * a active, compareValues(false, true) is negative.
 */
class WelfareActiveComparator : Comparator<WelfareItem> {
    /**
     * Sort by active status: active items are placed before inactive ones.
     * Items with the same active status compare as equal.
     *
     * @param a The first WelfareItem to compare.
     * @param b The second WelfareItem to compare.
     * @return A negative integer, zero, or a positive integer as the first element
     *         is less than, equal to, or greater than the second.
     */
    override fun compare(a: WelfareItem, b: WelfareItem): Int =
        // Sort by active: active (true) has higher priority than inactive (false)
        compareValues(b.isActive, a.isActive) // b first = active items first
}
