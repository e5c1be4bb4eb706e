/*
 * Results for the purchase detail card screen. The receipt and link events also carry the gift
 * card transaction id alongside their payload.
 */
package com.ralvivel.consumer.giftcards.purchases.detail.model

import com.ralvivel.consumer.models.payment.Receipt

sealed interface DetailCardEvent {
    data class ReceiptGenerated(val receipt: Receipt, val giftCardTransactionId: String): DetailCardEvent

    data class DownloadReceiptSuccess(val receipt: Receipt): DetailCardEvent

    data class LinkGenerated(val url: String, val giftCardTransactionId: String): DetailCardEvent

    data class NavigateToFaqDetails(val url: Long): DetailCardEvent
}
