/*
 * Closed set of one-off outcomes for the savings home screen: navigation targets, plus a request
 * to reload savings.
 */
package com.ralvivel.consumer.savings.presentation.home.model

sealed interface SavingEvent {
    data object NavigateToProducts : SavingEvent
    data class NavigateToTutorial(val productJson: String) : SavingEvent
    data object NavigateToRegularCreation : SavingEvent
    /**
     * Carries both an id and the saving serialized as a JSON string, so the receiver gets both
     * values at once.
     */
    data class NavigateToDetail(val id: String, val savingJson: String) : SavingEvent
    data class NavigateToFundDetails(val productJson: String) : SavingEvent
    data object NavigateToFaq : SavingEvent
    data object NavigateToLoyalty : SavingEvent
    data object RefreshSavings : SavingEvent
}
