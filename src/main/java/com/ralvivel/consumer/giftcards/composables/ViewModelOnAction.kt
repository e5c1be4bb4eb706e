/*
 * Callback that hands each YourPurchasesAction to the held view model's onAction, usable wherever
 * a plain action function is expected.
 */
package com.ralvivel.consumer.giftcards.composables

import com.ralvivel.consumer.giftcards.purchases.YourPurchasesAction
import com.ralvivel.consumer.giftcards.purchases.YourPurchasesViewModel

private class ViewModelOnAction(
    private val viewModel: YourPurchasesViewModel,
) : (YourPurchasesAction) -> Unit {
    override fun invoke(it: YourPurchasesAction) {
        viewModel.onAction(it)
    }
}
