/*
 * Defines the one-off navigation outcomes of the purchases screen; the detail outcome carries the
 * purchase together with a country string.
 */
package com.ralvivel.consumer.giftcards.purchases

import com.ralvivel.shared.giftcards.api.models.GiftCardPurchase

sealed interface YourPurchasesEvent {
    data class NavigateToDetail(val giftCardPurchase: GiftCardPurchase, val country: String) : YourPurchasesEvent

    data object NavigateToCheckPin : YourPurchasesEvent

    data object NavigateBack : YourPurchasesEvent
}
