/*
 * Wraps an AccountsAction callback as a no-argument function that reports a
 * create-group-collection click.
 */
package com.ralvivel.consumer.accounts.presentation

import com.ralvivel.consumer.accounts.presentation.models.AccountsAction

internal class CreateGroupCollectionAction(
    private val onUser: (AccountsAction) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onUser(AccountsAction.CreateGroupCollectionClicked)
    }
}
