/*
 * Row models for the red envelope list, each reporting a viewType from the constants below. Only
 * the transaction row holds data; the loader, empty-placeholder and add-new rows are markers.
 */
package com.ralvivel.consumer.gifts.list

import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse

object EnvelopListItems {
    /**
     * Values must stay distinct, because the view type is the only way these rows are told apart.
     */
    const val TYPE_LOADER = 0
    const val TYPE_TRANSACTION = 1
    const val TYPE_PLACEHOLDER_EMPTY_IN = 2
    const val TYPE_PLACEHOLDER_EMPTY_OUT = 3
    const val TYPE_ADD_NEW = 4

    data class LoaderItem(override val viewType: Int = TYPE_LOADER) : RecyclerViewItem

    data class EnvelopTransactionItem(
        val redEnvelopeResponse: RedEnvelopeResponse,
        override val viewType: Int = TYPE_TRANSACTION
    ) : RecyclerViewItem

    data class EmptyInItem(override val viewType: Int = TYPE_PLACEHOLDER_EMPTY_IN) : RecyclerViewItem
    data class EmptyOutItem(override val viewType: Int = TYPE_PLACEHOLDER_EMPTY_OUT) : RecyclerViewItem
        data class EnvelopAddNewItem(override val viewType: Int = TYPE_ADD_NEW) : RecyclerViewItem
}
