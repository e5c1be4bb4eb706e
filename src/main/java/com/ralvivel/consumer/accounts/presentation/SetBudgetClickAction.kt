/*
 * Wraps onUser as a no-argument function that reports a set-budget button click.
 */
package com.ralvivel.consumer.accounts.presentation

import com.ralvivel.consumer.accounts.presentation.models.AccountsAction

internal class SetBudgetClickAction(
    private val onUser: (AccountsAction) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onUser(AccountsAction.SetBudgetButtonClicked)
    }
}
