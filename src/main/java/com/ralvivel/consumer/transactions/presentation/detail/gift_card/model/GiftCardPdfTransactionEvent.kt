/*
 * Closed set of one-off results for gift card receipt handling, covering receipt or link creation,
 * sharing, download and dismissal, for the screen to react to.
 */
package com.ralvivel.consumer.transactions.presentation.detail.gift_card.model

import com.ralvivel.consumer.models.payment.Receipt
import java.io.File

sealed interface GiftCardPdfTransactionEvent {
    /**
     * Like LinkGenerated, it carries giftCardTransactionId, so the receiver can tell which
     * transaction the result belongs to.
     */
    data class ReceiptGenerated(
        val receipt: Receipt,
        val giftCardTransactionId: String
    ) : GiftCardPdfTransactionEvent

    data class LinkGenerated(
        val url: String,
        val giftCardTransactionId: String,
    ) : GiftCardPdfTransactionEvent

    /**
     * fileName is kept apart from file, so the shared name need not match the name on disk.
     */
    data class ShareReceipt(
        val file: File,
        val fileName: String
    ) : GiftCardPdfTransactionEvent

    data class DownloadReceiptSuccess(val receipt: Receipt): GiftCardPdfTransactionEvent

    data object Dismiss: GiftCardPdfTransactionEvent
}
