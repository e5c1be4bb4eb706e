/*
 * Declares the closed set of inputs the set-budget screen can receive. Each case carries only the
 * data it needs, such as an IBAN, a top-up choice or an amount index, and parameterless cases are
 * data objects.
 */
package com.ralvivel.consumer.budget.presentation.set_budget.models

import com.ralvivel.shared.budget.ui.models.TopUpItemType
import com.ralvivel.shared.profile.api.models.ProfileIban

sealed interface SetBudgetAction {
    data class IbanSelected(val iban: ProfileIban) : SetBudgetAction
    data object EditIbanPressed : SetBudgetAction
    data class ShowWarning(val iban: ProfileIban) : SetBudgetAction
    data class BudgetSelected(val budget: TopUpItemType) : SetBudgetAction
    data object EnableBudgetButton : SetBudgetAction
    data object SetBudgetFromQuitBottomSheetPressed : SetBudgetAction
    data object DoLaterFromQuitBottomSheetPressed : SetBudgetAction
    data object BudgetSelectedConfirmed : SetBudgetAction
    /**
     * Carries a bare Int index rather than a TopUpItemType, and nothing here bounds its range.
     */
    data class SetBudgetProgrammatically(val amountIndex: Int) : SetBudgetAction
    data object BackNavigationRequested : SetBudgetAction
    data object InfoButtonPressed : SetBudgetAction
}
