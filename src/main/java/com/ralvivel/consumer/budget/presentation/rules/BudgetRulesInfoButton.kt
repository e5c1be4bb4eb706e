/*
 * Renders the shared info icon button inside a row and sends each tap to the activity's view model
 * as an info-pressed action.
 */
package com.ralvivel.consumer.budget.presentation.rules

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.ralvivel.consumer.composables.iconbutton.InfoNavIconButton

@Composable
internal fun RowScope.BudgetRulesInfoButton(activity: BudgetRulesActivity) {
    InfoNavIconButton {
        activity.viewModel.onUser(BudgetRulesAction.InfoButtonPressed)
    }
}
