/*
 * Lists the one-shot navigation requests for the funds home screen. The explore and detail targets
 * carry their payload as a string.
 */
package com.ralvivel.consumer.invest.presentation.funds_plans_home.models

sealed interface FundsEvent {
    data object NavigateToFaq : FundsEvent
    data object NavigateToLoyalty : FundsEvent
    data class NavigateToExplore(val productJson: String) : FundsEvent
    data class NavigateToDetail(val id: String, val fundJson: String) : FundsEvent
}
