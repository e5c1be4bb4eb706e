package com.ralvivel.consumer.budget.presentation.add_money

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyAction
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton

/**
 * Only forwards the tap as BackButtonPressed; navigating back is left to the action handler.
 */
private class AddMoneyBackButton(private val onAction: (AddMoneyAction) -> Unit) {
    @Composable
    fun invoke() {
        BackNavIconButton(onClick = { onAction(AddMoneyAction.BackButtonPressed) })
    }
}
