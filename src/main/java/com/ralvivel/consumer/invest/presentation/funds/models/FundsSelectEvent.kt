/*
 * Navigation targets the funds screen can request, as a sealed set; only the fund details target
 * carries data, a product string.
 */
package com.ralvivel.consumer.invest.presentation.funds.models

sealed interface FundsSelectEvent {
    data object NavigateToLoyalty : FundsSelectEvent
    data object NavigateToFaq : FundsSelectEvent
    data object NavigateToSavingsProductsActivity : FundsSelectEvent
    data class NavigateToFundDetails(
        val investProductJson: String,
    ) : FundsSelectEvent
    data object NavigateToSavingsTab : FundsSelectEvent
}
