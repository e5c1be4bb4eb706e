/*
 * Defines three list item kinds for campaign time ranges, each wrapping a RangeWrapper and tagged
 * with a view type constant that an adapter can switch on.
 */
package com.ralvivel.consumer.stores.detail

import com.ralvivel.consumer.models.RangeWrapper
import com.ralvivel.consumer.models.RecyclerViewItem

object TimeCampaignListItem {
    /**
     * The three values must stay distinct, because each item's viewType defaults to one of them.
     */
    const val ALL_WEEK = 0
    const val ALL_DAY = 1
    const val DIFFERENT_DAYS = 2

    data class AllWeekViewItem(
        val rangeWrapper: RangeWrapper,
        override val viewType: Int = ALL_WEEK
    ) : RecyclerViewItem

    data class AllDayViewItem(
        val rangeWrapper: RangeWrapper,
        override val viewType: Int = ALL_DAY
    ) : RecyclerViewItem

    data class DifferentDaysViewItem(
        val rangeWrapper: RangeWrapper,
        override val viewType: Int = DIFFERENT_DAYS
    ) : RecyclerViewItem

}
