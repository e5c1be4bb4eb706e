/*
 * Closed set of user inputs for the transactions screen; because the interface is sealed, a when
 * over it can cover every case without an else branch.
 */
package com.ralvivel.consumer.invest.presentation.transactions.model

import com.ralvivel.consumer.shared.invest.api.model.InvestTransactionDetail

sealed interface TransactionsUserAction {
    data object Init : TransactionsUserAction
    data object LearnMoreLinkClicked : TransactionsUserAction
    data class ViewOrderConfirmationClicked(val transaction: InvestTransactionDetail) : TransactionsUserAction
    data object OrderFailedClicked : TransactionsUserAction
    data object GroupedTransactionsClicked : TransactionsUserAction
    /**
     * Passes only the id, unlike the full detail object carried above.
     */
    data class TransactionClicked(val transactionId: String) : TransactionsUserAction
}
