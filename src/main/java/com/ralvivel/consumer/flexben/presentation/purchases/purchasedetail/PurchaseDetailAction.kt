/*
 * A closed set of screen actions, so a when over them can be exhaustive. Each is a data object
 * because none carries a payload.
 */
package com.ralvivel.consumer.flexben.presentation.purchases.purchasedetail

sealed interface PurchaseDetailAction {
    data object OnBackClick : PurchaseDetailAction

    data object OnContinueClick : PurchaseDetailAction

    data object OnEmptyWalletDialogCloseClick : PurchaseDetailAction

    data object OnEmptyWalletDialogContinueClick : PurchaseDetailAction

    data object OnFaqClick : PurchaseDetailAction
}
