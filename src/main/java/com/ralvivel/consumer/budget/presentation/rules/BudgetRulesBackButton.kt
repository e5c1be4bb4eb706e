/*
 * Renders the shared back icon button; tapping it finishes the given rules activity.
 */
package com.ralvivel.consumer.budget.presentation.rules

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton

@Composable
internal fun BudgetRulesBackButton(activity: BudgetRulesActivity) {
    BackNavIconButton {
        activity.finish()
    }
}
