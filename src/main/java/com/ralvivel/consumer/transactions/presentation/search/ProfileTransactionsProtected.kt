/*
 * List item marking the transaction list as protected, drawn with the PIN request layout under a
 * fixed id.
 */
package com.ralvivel.consumer.transactions.presentation.search

import com.ralvivel.consumer.models.RecyclerViewItemSearch
import com.ralvivel.consumer.transactions.R

data class ProfileTransactionsProtected(
    override val viewType: Int = R.layout.item_request_pin_transaction,
    override val id: String = "PROTECTED"
) : RecyclerViewItemSearch
