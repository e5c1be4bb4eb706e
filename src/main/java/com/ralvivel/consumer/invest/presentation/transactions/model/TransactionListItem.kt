/*
 * Closed set of row kinds for a transaction list: a dated header, a divider and an item wrapping
 * one transaction.
 */
package com.ralvivel.consumer.invest.presentation.transactions.model

import com.ralvivel.consumer.composables.transactions.TransactionInfo

sealed class TransactionListItem {
    data class Header(val date: String, val showAmount: Boolean) : TransactionListItem()
    data object Divider : TransactionListItem()
    data class Item(val transaction: TransactionInfo) : TransactionListItem()
}
