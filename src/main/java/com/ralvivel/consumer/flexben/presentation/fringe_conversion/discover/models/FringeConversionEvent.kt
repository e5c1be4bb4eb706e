/*
 * Outcomes to act on once, either navigating or showing one of two errors; only the navigation
 * targets carry data.
 */
package com.ralvivel.consumer.flexben.presentation.fringe_conversion.discover.models

interface FringeConversionEvent {
    data object NavBack : FringeConversionEvent
    data class NavToPayment(val productId: String) : FringeConversionEvent
    /**
     * The FAQ article is identified by a numeric id, while the payment target uses a string
     * product id.
     */
    data class NavToFaq(val articleId: Long) : FringeConversionEvent
    data object ShowFringeLimitError : FringeConversionEvent
    data object ShowEmptyWalletError : FringeConversionEvent
}
