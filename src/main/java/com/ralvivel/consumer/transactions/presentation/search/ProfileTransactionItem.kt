package com.ralvivel.consumer.transactions.presentation.search

import com.ralvivel.consumer.models.RecyclerViewItemSearch
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.transactions.R

/**
 * A transaction row. The id is the transaction's, so the adapter's diff matches a row with its
 * updated copy.
 */
data class ProfileTransactionItem(
    val transaction: Transaction,
    override val viewType: Int = R.layout.item_transaction,
    override val id: String = transaction.id ?: ""
) : RecyclerViewItemSearch
