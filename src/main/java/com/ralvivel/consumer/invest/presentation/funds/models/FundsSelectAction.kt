/*
 * Closed set of inputs the funds screen can report; because it is sealed, a `when` over it can
 * cover every case without an else branch.
 */
package com.ralvivel.consumer.invest.presentation.funds.models

sealed interface FundsSelectAction {
    data object Resume : FundsSelectAction
    data object LoyaltyTopBarButtonPressed : FundsSelectAction
    data object FaqPressed : FundsSelectAction
    data object OnMoneyBoxClicked : FundsSelectAction
    data class OnFundClicked(
        val investProductJson: String,
        val productType: String,
    ) : FundsSelectAction
}
