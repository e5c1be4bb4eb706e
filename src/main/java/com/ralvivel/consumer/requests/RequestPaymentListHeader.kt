/*
 * Marks the header row, whose view type is the item_header_request layout.
 */
package com.ralvivel.consumer.requests

import com.ralvivel.consumer.contacts.R
import com.ralvivel.consumer.models.RecyclerViewItem

data class RequestPaymentListHeader(override val viewType: Int = R.layout.item_header_request) : RecyclerViewItem
