/*
 * Index-based lazy list item content that draws a compact PurchaseItem for items at each index and
 * forwards its actions to onAction.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.ralvivel.consumer.giftcards.purchases.YourPurchasesAction
import com.ralvivel.shared.giftcards.api.models.GiftCardPurchase

private class PurchaseListItem(
    private val items: List<GiftCardPurchase>,
    private val onAction: (YourPurchasesAction) -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The wrapper lambda is remembered keyed on onAction, so it is rebuilt only when a
        // different callback instance arrives.
        PurchaseItem(
            purchase = items[index],
            isFullSize = false,
            onAction = remember(onAction) { { action -> onAction(action) } },
        )
    }
}
