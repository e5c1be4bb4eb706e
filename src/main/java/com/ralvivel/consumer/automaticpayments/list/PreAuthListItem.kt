/*
 * Defines the row kinds for the pre-authorized payments list. Each item type defaults its viewType
 * to one of the constants, so an adapter can switch on viewType to pick a layout.
 */
package com.ralvivel.consumer.automaticpayments.list

import com.ralvivel.consumer.models.PreAuthorizedPaymentsResponse
import com.ralvivel.consumer.models.RecyclerViewItem

object PreAuthListItem {
    const val TYPE_FOOTER = 0
    const val TYPE_EMPTY = 1
    const val TYPE_PRE_AUTH_PAYMENT = 2
    const val TYPE_LOADER = 3


    /**
     * With viewType as the only property, two footers built with the default compare equal as data
     * classes.
     */
    data class PreAuthFooterItem(override val viewType: Int = TYPE_FOOTER) : RecyclerViewItem

    data class PreAuthEmptyItem(override val viewType: Int = TYPE_EMPTY) : RecyclerViewItem

    data class PreAuthLoaderItem(override val viewType: Int = TYPE_LOADER) : RecyclerViewItem

    data class PreAuthPaymentItem(
            val preAuthorizedPaymentsResponse: PreAuthorizedPaymentsResponse,
            override val viewType: Int = TYPE_PRE_AUTH_PAYMENT
    ) : RecyclerViewItem
}
