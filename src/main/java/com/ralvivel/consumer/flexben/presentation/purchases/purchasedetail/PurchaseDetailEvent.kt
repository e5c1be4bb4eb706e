/*
 * Outcomes for the screen to act on: going back, opening url in a custom tab, or opening the FAQ
 * article with articleId.
 */
package com.ralvivel.consumer.flexben.presentation.purchases.purchasedetail

sealed interface PurchaseDetailEvent {
    data object NavigateBack : PurchaseDetailEvent

    data class OpenWebViewCustomTab(
        val url: String,
    ) : PurchaseDetailEvent

    data class NavigateToFaq(val articleId: Long) : PurchaseDetailEvent
}
