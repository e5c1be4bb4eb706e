/*
 * Defines the closed set of events for the loyalty enabled screen; because the interface is
 * sealed, a `when` over it can be exhaustive, and most cases are data objects carrying nothing.
 */
package com.ralvivel.consumer.loyalty.ui.enabled.model

import android.content.Intent

sealed interface LoyaltyEnabledUserEvent {
    data object NavigateBack : LoyaltyEnabledUserEvent

    data object NavigateToPagoPaScanner : LoyaltyEnabledUserEvent

    data object NavigateToSetBudget : LoyaltyEnabledUserEvent

    data class NavigateToFaq(val faqId: Long) : LoyaltyEnabledUserEvent

    data object OnError : LoyaltyEnabledUserEvent

    data object Refresh : LoyaltyEnabledUserEvent

    data object ShowTutorial : LoyaltyEnabledUserEvent

    data object NavigateToPagoPaTransactionsHistory : LoyaltyEnabledUserEvent

    data object NavigateToAllTransactions : LoyaltyEnabledUserEvent

    /**
     * Carries a whole Intent rather than an id, so the receiver can start it without building one.
     */
    data class NavigateToService(val intent: Intent) : LoyaltyEnabledUserEvent
}
