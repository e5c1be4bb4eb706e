/*
 * Models two kinds of list row: a dated Header with a total and currency, and an Item wrapping one
 * TransactionBnplInfo.
 */
package com.ralvivel.consumer.bnpl.presentation.home.models

sealed class InstalmentListItem {
    data class Header(
        val date: String,
        val totalAmount: Long,
        val currency: String
    ) : InstalmentListItem()

    data class Item(
        val instalment: TransactionBnplInfo
    ) : InstalmentListItem()
}
