/*
 * User inputs from the purchases screen: going back, opening info, switching tab by index, or
 * opening a transaction by id.
 */
package com.ralvivel.consumer.bnpl.presentation.purchases.models

sealed interface BnplPurchasesAction {
    data object BackClicked : BnplPurchasesAction

    data object InfoClicked : BnplPurchasesAction

    data class TabIndexChanged(
        val index: Int,
    ) : BnplPurchasesAction

    data class TransactionClicked(
        val id: String
    ) : BnplPurchasesAction
}
