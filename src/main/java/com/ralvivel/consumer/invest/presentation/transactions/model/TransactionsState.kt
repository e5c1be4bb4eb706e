/*
 * Immutable transactions screen state, starting with no title, a zero total in EUR, no selected
 * transaction detail and every flag false.
 */
package com.ralvivel.consumer.invest.presentation.transactions.model

import com.ralvivel.consumer.shared.invest.api.model.InvestTransactionDetail

data class TransactionsState(
    val title: String = "",
    val totalAmount: Long = 0L,
    val totalCurrency: String = "EUR",
    val isRegularPlan: Boolean = false,
    val selectedTransaction: InvestTransactionDetail? = null,
    val showLoadingButtonReceipt: Boolean = false,
    val loadGroupedTransaction: Boolean = false
)
