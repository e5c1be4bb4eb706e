/*
 * Wraps an AccountsAction callback as a no-argument function that reports a balance card click.
 */
package com.ralvivel.consumer.accounts.presentation

import com.ralvivel.consumer.accounts.presentation.models.AccountsAction

internal class BalanceCardClickAction(
    private val onUser: (AccountsAction) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onUser(AccountsAction.BalanceCardClicked)
    }

}
