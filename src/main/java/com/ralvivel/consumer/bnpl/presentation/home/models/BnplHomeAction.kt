/*
 * Lists the user inputs the BNPL home screen can send; only the opening origin and a tapped
 * transaction's id carry data.
 */
package com.ralvivel.consumer.bnpl.presentation.home.models

sealed interface BnplHomeAction {
    data class HomeOpenWithOrigin(val origin: String) : BnplHomeAction
    data object StarNowClicked : BnplHomeAction
    data object InfoClicked : BnplHomeAction
    data object BackClicked : BnplHomeAction
    data object SeeAllPurchasesClicked : BnplHomeAction
    data object LearnMoreClicked : BnplHomeAction
    data object InfoMaxAmountClicked : BnplHomeAction
    data class TransactionClicked(val id: String) : BnplHomeAction
}
