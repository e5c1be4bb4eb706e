/*
 * Turns press interactions on the day input into a view-model action.
 */
package com.ralvivel.consumer.budget.presentation.rules

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

internal class DayInputReleaseCollector(
    private val activity: BudgetRulesActivity
) : FlowCollector<Interaction> {

    override suspend fun emit(value: Interaction) {
        // Only a press release reports, so a full tap sends one day-input-pressed action. Presses,
        // cancels and other interactions are ignored.
        when (value) {
            is PressInteraction.Release -> activity.viewModel.onUser(BudgetRulesAction.DayInputPressed)
        }
    }
}
