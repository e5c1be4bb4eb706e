/*
 * Lists the outcomes the post-purchase flow emits: opening a review link, navigating, closing the
 * sheet or starting a split payment.
 */
package com.ralvivel.consumer.payment.postpurchase

import android.net.Uri

sealed interface PaymentSentEvents {
    data class OpenGoogleReview(val urlStore: Uri): PaymentSentEvents
    data class NavigateToStoreTips(val tipsStoreId: String): PaymentSentEvents
    data object CloseBottomSheet: PaymentSentEvents
    data object NavigateToInvestSection: PaymentSentEvents
    /**
     * The amount is in whole cents, so 1250 means 12.50.
     */
    data class OnSplitPaymentClicked(val amountInCents: Long) : PaymentSentEvents
}
