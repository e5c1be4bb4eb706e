/*
 * The user actions the set-budget screen can send, from picking and confirming an amount to
 * toggling the confirmation dialog and dismissal.
 */
package com.ralvivel.consumer.main.presentation.dialogs.firstbudget.model

sealed interface SetBudgetAction {
    data class AmountBeenChosen(val amount: Long) : SetBudgetAction
    data class OnItemSelected(val selected: Long, val selectedIndex: Int) : SetBudgetAction
    data class ConfirmBudget(val amount: Long) : SetBudgetAction
    data object ShowConfirmationDialog : SetBudgetAction
    data object HideConfirmationDialog : SetBudgetAction
    data object OnBSDismissed : SetBudgetAction
}
