/*
 * Sealed set of screen outputs: a form snapshot, a list dialog with its selected index for either
 * budget, or a send outcome.
 */
package com.ralvivel.consumer.budget.presentation.increase

sealed class BudgetIncreaseState {

    /**
     * Defaults give an empty form with the larger amount hidden and sending disabled.
     */
    data class UpdateUi(
        val desired: String = "",
        val service: String = "",
        val showLargerAmount: Boolean = false,
        val enableSendButton: Boolean = false,
    ) : BudgetIncreaseState()

    data class ShowDesiredBudgetDialog(val items: List<String>, val selectedIndex: Int) : BudgetIncreaseState()

    data class ShowServiceBudgetDialog(val items: List<String>, val selectedIndex: Int) : BudgetIncreaseState()

    data object Success : BudgetIncreaseState()

    data object Error : BudgetIncreaseState()
}
