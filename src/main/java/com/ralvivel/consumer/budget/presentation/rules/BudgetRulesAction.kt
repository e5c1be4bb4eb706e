package com.ralvivel.consumer.budget.presentation.rules

import androidx.compose.ui.focus.FocusState
import com.ralvivel.consumer.budget.presentation.common.BudgetFrequency

/**
 * Sealed, so a when over these actions can be exhaustive without an else branch; each case is a
 * payload-free object or a data class carrying its input.
 */
sealed interface BudgetRulesAction {
    data class FrequencySelected(val freq: BudgetFrequency) : BudgetRulesAction
    data object InfoButtonPressed : BudgetRulesAction
    /**
     * Carries the Compose FocusState of the top-up field, whose flags such as isFocused can be
     * read.
     */
    data class TopUpFocusChange(val focusState: FocusState) : BudgetRulesAction
    /**
     * Minimum top-up as a Long, whereas the next action carries raw text.
     */
    data class SetMinTopUp(val minTopUp: Long) : BudgetRulesAction
    data class SetMinTopUpStringValue(val minTopUp: String) : BudgetRulesAction
    data object ErrorDialogDismissPressed : BudgetRulesAction
    data object ResetButtonPressed : BudgetRulesAction
    data object SaveRulesButtonPressed : BudgetRulesAction

    // frequency and day input actions
    data object DayInputPressed : BudgetRulesAction
    data object DayFrequencyCancelPressed : BudgetRulesAction
    data object FrequencyInputPressed : BudgetRulesAction
    data object FrequencyBottomSheetCancelPressed : BudgetRulesAction
    /**
     * The chosen day is a plain Int; no range is enforced here.
     */
    data class DayFrequencyConfirmPressed(val day: Int) : BudgetRulesAction

    data object MoreDetailsMinimumTopUpPressed : BudgetRulesAction
}
