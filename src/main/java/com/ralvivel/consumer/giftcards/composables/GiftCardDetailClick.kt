/*
 * Adapts the action callback into a plain (GiftCardPurchase) -> Unit, so list code can pass a
 * purchase and have GoToGiftCardDetail sent for it.
 */
package com.ralvivel.consumer.giftcards.composables

import com.ralvivel.consumer.giftcards.purchases.YourPurchasesAction
import com.ralvivel.shared.giftcards.api.models.GiftCardPurchase

internal class GiftCardDetailClick(
    private val onAction: (YourPurchasesAction) -> Unit,
) : (GiftCardPurchase) -> Unit {
    override fun invoke(it: GiftCardPurchase) {
        onAction(YourPurchasesAction.GoToGiftCardDetail(it))
    }
}
