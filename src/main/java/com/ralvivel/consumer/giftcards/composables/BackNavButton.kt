/*
 * Wraps the shared back icon button so a tap emits NavigateBack to the callback; the invoke
 * operator lets an instance be called like a composable function.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.runtime.Composable

import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.giftcards.purchases.YourPurchasesAction

internal class BackNavButton(
    private val onAction: (YourPurchasesAction) -> Unit,
) {
    @Composable
    operator fun invoke() {
        BackNavIconButton(
            onClick = { onAction(YourPurchasesAction.NavigateBack) },
        )
    }
}
