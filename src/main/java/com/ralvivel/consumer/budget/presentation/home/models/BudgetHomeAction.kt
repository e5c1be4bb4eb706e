/*
 * Closed set of button, tooltip, walkthrough, refresh and tutorial events for the budget home
 * screen; because the interface is sealed, an exhaustive when over it must handle every case.
 */
package com.ralvivel.consumer.budget.presentation.home.models

import com.ralvivel.consumer.walkthrough.model.WalkthroughGlobalEvent

sealed interface BudgetHomeAction {
    data object EditBudgetButtonPressed : BudgetHomeAction
    data object SetBudgetButtonPressed : BudgetHomeAction
    data object AddMoneyButtonPressed : BudgetHomeAction
    data object BankTransferButtonPressed : BudgetHomeAction
    data object WithdrawButtonPressed : BudgetHomeAction
    data object InfoButtonPressed : BudgetHomeAction
    data object EditRulesPressed : BudgetHomeAction
    data object EditRulesTooltipDismissed : BudgetHomeAction
    data object SetBudgetTooltipDismissed : BudgetHomeAction
    data object LearnMoreAlertBudgetInfoPressed : BudgetHomeAction
    data object LearnMoreComplianceButtonPressed : BudgetHomeAction
    data object BudgetInfoButtonPressed : BudgetHomeAction
    /**
     * The only case besides TutorialSeen that carries data: it wraps a walkthrough event as a
     * budget home action.
     */
    data class WalkthroughInteraction(val event: WalkthroughGlobalEvent) : BudgetHomeAction
    data object RefreshData : BudgetHomeAction
    /**
     * The integer result code is passed along as is, with nothing here checking its range.
     */
    data class TutorialSeen(val resultCode: Int) : BudgetHomeAction
}
