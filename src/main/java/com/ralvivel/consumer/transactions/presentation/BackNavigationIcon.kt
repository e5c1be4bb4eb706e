/*
 * Packages the back button as a composable function object that can fill a composable slot, and
 * each click reports TransactionListAction.BackClicked through onAction.
 */
package com.ralvivel.consumer.transactions.presentation

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.transactions.presentation.model.TransactionListAction

internal class BackNavigationIcon(
    private val onAction: (TransactionListAction) -> Unit,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        BackNavIconButton(onClick = { onAction(TransactionListAction.BackClicked) })
    }
}
