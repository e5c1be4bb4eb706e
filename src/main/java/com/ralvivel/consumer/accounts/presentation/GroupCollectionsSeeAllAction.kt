/*
 * Wraps onUser as a no-argument function that reports the group collections see-all click.
 */
package com.ralvivel.consumer.accounts.presentation

import com.ralvivel.consumer.accounts.presentation.models.AccountsAction

internal class GroupCollectionsSeeAllAction(
    private val onUser: (AccountsAction) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onUser(AccountsAction.GroupCollectionsSeeAllClicked)
    }
}
