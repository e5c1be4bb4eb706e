/*
 * Requests navigation to the rules editor by sending a NavigateToChangeRules event into the view
 * model's event channel for observers to handle.
 */
package com.ralvivel.consumer.budget.presentation.set_budget

import com.ralvivel.consumer.budget.presentation.set_budget.models.SetBudgetEvent
import kotlinx.coroutines.CoroutineScope

private class EditRulesNavigation(private val model: SetBudgetViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        model._events.send(SetBudgetEvent.NavigateToChangeRules)
    }
}
