/*
 * Defines the row kinds of the road-tax home list: integer view-type codes and one data class per
 * row kind. Each class implements RecyclerViewItem and defaults its viewType to the matching code,
 * so a list adapter can switch on viewType to pick a layout. Only the loader row and the road-tax
 * row carry data.
 */
package com.ralvivel.consumer.pagopa.roadtax.home

import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.models.pagopa.VehicleResponse
import com.ralvivel.consumer.views.list.baseitems.LoadingItem

object RoadTaxListItems {
    const val TYPE_LOADER = 0
    const val TYPE_ROAD_TAX = 1
    /**
     * The codes skip 2, so a view type of 2 matches none of these rows.
     */
    const val TYPE_PLACEHOLDER_EMPTY = 3
    const val TYPE_BOTTOM_TEXT_DESCRIPTION = 4
    const val TYPE_ROAD_TAX_ADD = 5
    const val TYPE_ROAD_TAX_HISTORY = 6

    data class RoadTaxLoaderViewItem(
        val type: LoadingItem.LoaderType,
        override val viewType: Int = TYPE_LOADER
    ) : RecyclerViewItem

    data class RoadTaxViewItem(
        val vehicleResponse: VehicleResponse,
        override val viewType: Int = TYPE_ROAD_TAX
    ) : RecyclerViewItem

    data class RoadTaxEmptyViewItem(
        override val viewType: Int = TYPE_PLACEHOLDER_EMPTY
    ) : RecyclerViewItem

    data class RoadTaxBottomDescriptionViewItem(
        override val viewType: Int = TYPE_BOTTOM_TEXT_DESCRIPTION
    ) : RecyclerViewItem

    data class RoadTaxAddNewViewItem(
        override val viewType: Int = TYPE_ROAD_TAX_ADD
    ) : RecyclerViewItem

    data class RoadTaxHistoryViewItem(
        override val viewType: Int = TYPE_ROAD_TAX_HISTORY
    ) : RecyclerViewItem

}
