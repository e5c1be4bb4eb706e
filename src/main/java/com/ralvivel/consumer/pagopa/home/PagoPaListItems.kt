/*
 * Defines the integer view-type codes and the item classes for a list that mixes PagoPA entries,
 * road-tax entries, loaders, empty states, an add-new row and a PIN request; each item class
 * defaults its viewType to one of these codes.
 */
package com.ralvivel.consumer.pagopa.home

import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.models.pagopa.entity.PagoPAEntity
import com.ralvivel.consumer.views.list.baseitems.LoadingItem

object PagoPaListItems {
    /**
     * The codes are distinct values from 0 to 6, and each item class below uses one as its default
     * viewType, so changing a value changes which code that item reports.
     */
    const val TYPE_LOADER = 0
    const val TYPE_ADD_NEW = 1
    const val TYPE_EMPTY_PAGOPA = 2
    const val TYPE_EMPTY_ROADTAX = 3
    const val TYPE_ITEM_PAGOPA = 4
    const val TYPE_ITEM_ROADTAX = 5
    const val TYPE_REQUEST_PIN = 6

    data class PagoPaLoaderViewItem(
        val type: LoadingItem.LoaderType,
        override val viewType: Int = TYPE_LOADER
    ) : RecyclerViewItem

    data class PagoPaAddNewViewItem(
        override val viewType: Int = TYPE_ADD_NEW
    ) : RecyclerViewItem

    data class PagoPaCheckPinViewItem(
        override val viewType: Int = TYPE_REQUEST_PIN
    ) : RecyclerViewItem

    data class EmptyPagoPaViewItem(
        override val viewType: Int = TYPE_EMPTY_PAGOPA
    ) : RecyclerViewItem

    data class EmptyRoadTaxViewItem(
        override val viewType: Int = TYPE_EMPTY_ROADTAX
    ) : RecyclerViewItem

    /**
     * Keeps the amount as a raw Long plus a currency, while RoadTaxViewItem holds an already
     * formatted amount string.
     */
    data class PagoPaViewItem(
        override val pagopa: PagoPAEntity,
        override val viewType: Int = TYPE_ITEM_PAGOPA,
        val amount: Long,
        val currency: String,
        val dateFormatted: String
    ) : BasePagoPaViewItem(pagopa, viewType)

    data class RoadTaxViewItem(
        override val pagopa: PagoPAEntity,
        val amountFormatted: String,
        val dateFormatted: String,
        override val viewType: Int = TYPE_ITEM_ROADTAX
    ) : BasePagoPaViewItem(pagopa, viewType)

    /**
     * This is the shared parent of both entry items, so code can read pagopa from either one. Its
     * viewType default of 0 equals TYPE_LOADER, but both subclasses override it.
     */
    abstract class BasePagoPaViewItem(
        open val pagopa: PagoPAEntity,
        override open val viewType: Int = 0
    ): RecyclerViewItem
}
