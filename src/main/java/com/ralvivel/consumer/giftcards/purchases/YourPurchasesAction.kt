/*
 * Defines the user intents for the purchases screen. Most are fixed triggers for loading, paging,
 * refreshing and going back, and two carry either a chosen filter or a purchase.
 */
package com.ralvivel.consumer.giftcards.purchases

import com.ralvivel.shared.giftcards.api.models.GiftCardPurchase

sealed class YourPurchasesAction {
    data object Init : YourPurchasesAction()
    data object LoadMore : YourPurchasesAction()
    data object LoadOldTransactions : YourPurchasesAction()
    data object LoadOldTransactionsAfterPin : YourPurchasesAction()
    data object RefreshAfterRedeem : YourPurchasesAction()
    data object NavigateBack : YourPurchasesAction()

    data class FilterSelected(val filter: PurchaseFilter) : YourPurchasesAction()

    data class GoToGiftCardDetail(val giftCardPurchase: GiftCardPurchase) : YourPurchasesAction()
}
