/*
 * Declares the set-budget screen's outputs as a sealed set. Only ShowWarning carries data, the
 * IBAN. Every other case is a data object with no payload, so a `when` over them can be
 * exhaustive.
 */
package com.ralvivel.consumer.budget.presentation.set_budget.models

import com.ralvivel.shared.profile.api.models.ProfileIban

sealed interface SetBudgetEvent {
    data object ShowSelectIban : SetBudgetEvent
    data class ShowWarning(val iban: ProfileIban) : SetBudgetEvent
    data object RequestBudgetIncrease : SetBudgetEvent
    data object NavigateToInfo : SetBudgetEvent
    data object NavigateToChangeRules : SetBudgetEvent
    data object ShowQuitBottomSheet : SetBudgetEvent
    data object HideBottomSheet : SetBudgetEvent
    data object NavigateBack : SetBudgetEvent
    data object BudgetUpdated : SetBudgetEvent
}
