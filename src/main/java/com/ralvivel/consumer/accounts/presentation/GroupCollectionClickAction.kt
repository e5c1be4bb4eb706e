/*
 * Adapts onUser to a function that takes a collection id and sends GroupCollectionClicked carrying
 * that id.
 */
package com.ralvivel.consumer.accounts.presentation

import com.ralvivel.consumer.accounts.presentation.models.AccountsAction

internal class GroupCollectionClickAction(
    private val onUser: (AccountsAction) -> Unit,
) : (String) -> Unit {

    override fun invoke(collectionId: String) {
        onUser(AccountsAction.GroupCollectionClicked(collectionId))
    }
}
