package com.ralvivel.consumer.budget.presentation.set_budget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.ralvivel.consumer.budget.presentation.set_budget.models.SetBudgetUiState

class SetBudgetScreenContent(
    private val activity: SetBudgetActivity,
    private val uiState: State<SetBudgetUiState>,
) {
    @Composable
    operator fun invoke() {
        // uiState.value is read inside the composable, so each state change recomposes the screen.
        activity.SetBudgetScreen(uiState.value)
    }
}
