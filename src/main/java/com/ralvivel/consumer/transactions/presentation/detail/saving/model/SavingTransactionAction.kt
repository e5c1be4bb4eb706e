/*
 * Defines the closed set of user actions on the saving-transaction detail screen; a sealed
 * interface lets a `when` over them be exhaustive.
 */
package com.ralvivel.consumer.transactions.presentation.detail.saving.model

import com.ralvivel.consumer.shared.invest.api.model.InvestTransactionDetail

sealed interface SavingTransactionAction {
    data object MultipleTransactionsClicked : SavingTransactionAction
    /**
     * The only action that carries data: the full transaction detail it applies to.
     */
    data class ViewOrderConfirmationClicked(val transaction: InvestTransactionDetail) :
        SavingTransactionAction

    data object OrderFailedClicked : SavingTransactionAction
    data object CapitalGainTaxClicked : SavingTransactionAction
    data object TaxFaqClicked : SavingTransactionAction
    data object LearnMoreClicked : SavingTransactionAction
}
