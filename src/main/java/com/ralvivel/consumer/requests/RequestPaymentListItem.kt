/*
 * Wraps one request as a list row, and its view type selects the request row holder.
 */
package com.ralvivel.consumer.requests

import com.ralvivel.consumer.contacts.R
import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.models.RequestPaymentItem

data class RequestPaymentListItem(val request: RequestPaymentItem, override val viewType: Int = R.layout.item_request) : RecyclerViewItem
