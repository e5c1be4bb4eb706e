/*
 * Chooses what the rules screen's bottom sheet shows from the UI state, and sends sheet results to
 * the view model as user actions.
 */
package com.ralvivel.consumer.budget.presentation.rules

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.budget.presentation.common.BudgetFrequency
import com.ralvivel.consumer.budget.presentation.rules.day_picker.DayOfMonthPickerBottomSheetContent

@Composable
internal fun ColumnScope.BudgetRulesSheetContent(activity: BudgetRulesActivity, uiState: BudgetRulesUi) {
    // The day-picker flag is checked first, so it wins if both sheet flags are set.
    if (uiState.isShowingSelectDayBottomSheet) {
        // Seeds the picker from the current monthly rule. With no rules, or a frequency that is
        // not monthly, the picker starts at day 1.
        val initialDay = (uiState.rules?.frequency as? BudgetFrequency.Monthly)?.day ?: 1
        DayOfMonthPickerBottomSheetContent(
            initialDay,
            { day -> activity.viewModel.onUser(BudgetRulesAction.DayFrequencyConfirmPressed(day)) },
            { activity.viewModel.onUser(BudgetRulesAction.DayFrequencyCancelPressed) }
        )
    } else if (uiState.isShowingSetBudgetBottomSheet) {
        // The view model's onUser is passed as a function reference, so the frequency sheet
        // reports its choices directly.
        SetBudgetFrequencyBottomSheet(activity.viewModel::onUser)
    } else {
        // With neither sheet flag set, an empty box with 200 dp of padding on every side is shown.
        Box(Modifier.padding(200.dp))
    }
}
