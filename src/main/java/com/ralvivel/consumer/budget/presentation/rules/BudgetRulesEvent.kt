/*
 * Singleton events for navigation and frequency bottom-sheet toggles, plus one event that returns
 * the chosen settings to the previous screen.
 */
package com.ralvivel.consumer.budget.presentation.rules

sealed interface BudgetRulesEvent {
    data object NavigateBack : BudgetRulesEvent
    data object NavigateToInfo : BudgetRulesEvent
    data object ShowSelectFrequencyBottomSheet : BudgetRulesEvent
    data object HideSelectFrequencyBottomSheet : BudgetRulesEvent
    data object NavigateToMoreDetailsMinTopUp : BudgetRulesEvent
    /**
     * Every field may be null, so any setting can come back unset.
     */
    data class NavigateBackWithResult(
        val frequencyResId: Int?,
        val frequencyDay: Int?,
        val minAmountThreshold: String?
    ) : BudgetRulesEvent
}
