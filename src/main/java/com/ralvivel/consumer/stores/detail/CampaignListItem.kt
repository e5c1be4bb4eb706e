/*
 * Groups the view-type constants and row models for each kind of campaign. Each row wraps one
 * payload model and sets its viewType default to the matching constant, so a list adapter can
 * choose a layout by that number.
 */
package com.ralvivel.consumer.stores.detail

import com.ralvivel.consumer.models.CampaignClassicPayload
import com.ralvivel.consumer.models.CampaignFirstPayload
import com.ralvivel.consumer.models.CampaignIncrementalPayload
import com.ralvivel.consumer.models.CampaignMinimalAmountPayload
import com.ralvivel.consumer.models.CampaignTargetPayload
import com.ralvivel.consumer.models.CampaignTimePayload
import com.ralvivel.consumer.models.RecyclerViewItem

object CampaignListItem {
    /**
     * The values 0 through 5 are distinct, so each one picks out a single campaign layout.
     */
    const val INCREMENTAL_VIEW = 0
    const val MINIMUM_AMOUNT_VIEW = 1
    const val TARGET_VIEW = 2
    const val CLASSIC_VIEW = 3
    const val FIRST_VIEW = 4
    const val TIME_VIEW = 5

    data class IncrementalViewItem(
        val campaignIncrementalPayload: CampaignIncrementalPayload,
        override val viewType: Int = INCREMENTAL_VIEW
    ) : RecyclerViewItem

    data class CampaignMinimumAmountItem(
        val campaignMinimalAmountPayload: CampaignMinimalAmountPayload,
        override val viewType: Int = MINIMUM_AMOUNT_VIEW
    ) : RecyclerViewItem

    data class CampaignTargetItem(
        val campaignTargetPayload: CampaignTargetPayload,
        override val viewType: Int = TARGET_VIEW
    ) : RecyclerViewItem

    data class CampaignClassicItem(
        val campaignClassicPayload: CampaignClassicPayload,
        override val viewType: Int = CLASSIC_VIEW
    ) : RecyclerViewItem

    data class FirstCampaignItem(
        val campaignFirstPayload: CampaignFirstPayload,
        override val viewType: Int = FIRST_VIEW
    ) : RecyclerViewItem

    /**
     * Besides its payload, this row carries rangeWrapperList, a nested list of RecyclerViewItem
     * rows.
     */
    data class TimeCampaignItem(
        val campaignTimePayload: CampaignTimePayload,
        val rangeWrapperList: List<RecyclerViewItem>,
        override val viewType: Int = TIME_VIEW
    ) : RecyclerViewItem
}
