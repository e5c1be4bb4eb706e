/*
 * Renders the back icon for the set-budget screen and sends each tap to the activity's view model
 * as BackNavigationRequested.
 */
package com.ralvivel.consumer.budget.presentation.set_budget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.ralvivel.consumer.budget.presentation.set_budget.models.SetBudgetAction
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton

@Composable
fun SetBudgetBackNavIcon(activity: SetBudgetActivity) {
    // Keyed on activity, so recompositions reuse the same lambda until the activity instance
    // changes.
    val backClick = remember(activity) {
        {
            activity.viewModel.onUser(SetBudgetAction.BackNavigationRequested)
        }
    }
    BackNavIconButton { backClick() }
}
