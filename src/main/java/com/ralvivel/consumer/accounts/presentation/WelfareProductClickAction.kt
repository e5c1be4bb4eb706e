/*
 * Adapts onUser to a function that takes a WelfareItem and sends WelfareProductClicked with the
 * clicked product.
 */
package com.ralvivel.consumer.accounts.presentation

import com.ralvivel.consumer.accounts.presentation.models.AccountsAction
import com.ralvivel.consumer.models.WelfareItem

internal class WelfareProductClickAction(
    private val onUser: (AccountsAction) -> Unit,
) : (WelfareItem) -> Unit {

    override fun invoke(product: WelfareItem) {
        onUser(AccountsAction.WelfareProductClicked(product))
    }
}
