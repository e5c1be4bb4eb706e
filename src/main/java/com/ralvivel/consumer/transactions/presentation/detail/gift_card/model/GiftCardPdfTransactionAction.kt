/*
 * Closed set of gift card receipt taps. Each case carries the GiftCardTransactionDetailUI it
 * concerns, so the handler needs no separate selection state.
 */
package com.ralvivel.consumer.transactions.presentation.detail.gift_card.model

import com.ralvivel.shared.giftcards.ui.models.GiftCardTransactionDetailUI

sealed interface GiftCardPdfTransactionAction {
    data class ShowReceiptGiftCardClicked(
        val transaction: GiftCardTransactionDetailUI
    ) : GiftCardPdfTransactionAction

    /**
     * Its payload matches the other cases, so only the case type tells the handler which step to
     * run.
     */
    data class GenerateGiftCardClicked(
        val transaction: GiftCardTransactionDetailUI
    ) : GiftCardPdfTransactionAction

    data class ShareGiftCardClicked(
        val transaction: GiftCardTransactionDetailUI
    ) : GiftCardPdfTransactionAction
}
