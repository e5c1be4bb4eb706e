/*
 * Marks the trailing loading row that showLoader appends, typed by its layout.
 */
package com.ralvivel.consumer.requests

import com.ralvivel.consumer.contacts.R
import com.ralvivel.consumer.models.RecyclerViewItem

data class RequestPaymentListLoading(override val viewType: Int = R.layout.item_transaction_content_loading) : RecyclerViewItem
