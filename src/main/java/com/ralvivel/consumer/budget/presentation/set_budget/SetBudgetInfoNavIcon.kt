/*
 * Renders the info icon inside a Row, such as a top bar's actions, and sends each tap to the
 * activity's view model as InfoButtonPressed.
 */
package com.ralvivel.consumer.budget.presentation.set_budget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.ralvivel.consumer.budget.presentation.set_budget.models.SetBudgetAction
import com.ralvivel.consumer.composables.iconbutton.InfoNavIconButton

@Composable
fun RowScope.SetBudgetInfoNavIcon(activity: SetBudgetActivity) {
    // Keyed on activity, so recompositions keep the same click lambda.
    val infoClick = remember(activity) {
        {
            activity.viewModel.onUser(SetBudgetAction.InfoButtonPressed)
        }
    }
    InfoNavIconButton { infoClick() }
}
