/*
 * Info icon button for a row that forwards taps to the activity's view model as InfoButtonPressed;
 * the click lambda is remembered per activity, so recompositions reuse the same instance.
 */
package com.ralvivel.consumer.budget.presentation.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.ralvivel.consumer.budget.presentation.home.models.BudgetHomeAction
import com.ralvivel.consumer.composables.iconbutton.InfoNavIconButton

@Composable
fun RowScope.BudgetHomeInfoButton(
    activity: BudgetHomeActivity,
) {
    val onInfo = remember(activity) {
        {
            activity.viewModel.onUser(BudgetHomeAction.InfoButtonPressed)
        }
    }
    InfoNavIconButton(onClick = onInfo)
}
