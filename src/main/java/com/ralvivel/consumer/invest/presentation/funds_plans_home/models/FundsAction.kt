/*
 * Lists the user intents from the funds and plans home screen as a closed set, so a when over them
 * must handle every case. Objects carry no data, while the classes carry product identifiers and
 * types.
 */
package com.ralvivel.consumer.invest.presentation.funds_plans_home.models

sealed interface FundsAction {
    data object Refresh : FundsAction
    data object Resume : FundsAction

    data class ExploreClicked(val productType: String, val productId: String) : FundsAction
    data class CardProductClicked(
        val id: String,
        val productId: String,
        val isCreated: Boolean,
        val productType: String
    ) : FundsAction

    data object ToggleAmountVisibility : FundsAction
    data object FaqPressed : FundsAction
    data object LoyaltyTopBarButtonPressed : FundsAction
}
