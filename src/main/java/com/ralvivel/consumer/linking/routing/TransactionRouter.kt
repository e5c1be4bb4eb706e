/*
 * Builds Intents for the transaction search, export and list activities. Each class is looked up
 * by name once at construction, and every getter read returns a new Intent.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

class TransactionRouter(private val context: Context) : Route() {

    companion object {
        const val ARG_TRANSACTION_ID = "transactionId"
        /**
         * These two values are lower case, unlike the constant names, and must be used exactly as
         * written.
         */
        const val ARG_LAST_TRANSACTION = "arg_last_transaction"
        const val USER_ACTIVATED = "user_activated"

    }

    private val _search = getActivityClassFor("com.ralvivel.consumer.transactions.presentation.search.TransactionSearchActivity")
    private val _export = getActivityClassFor("com.ralvivel.consumer.transactions.presentation.export.ExportTransactionsActivity")
    private val _list = getActivityClassFor("com.ralvivel.consumer.transactions.presentation.TransactionListActivity")

    val search get() = Intent(context, _search)
    val export get() = Intent(context, _export)
    val list get() = Intent(context, _list)
}
