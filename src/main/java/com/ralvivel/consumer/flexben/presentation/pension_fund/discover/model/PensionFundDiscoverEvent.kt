/*
 * One-off outcomes of the pension fund discover screen: leave, show an error dialog, or navigate
 * carrying a product ID or a numeric FAQ article ID.
 */
package com.ralvivel.consumer.flexben.presentation.pension_fund.discover.model

internal sealed interface PensionFundDiscoverEvent {
    data object NavigateBack : PensionFundDiscoverEvent
    data object ShowErrorDialog : PensionFundDiscoverEvent
    data class NavigateToSelectPensionFund(val productId: String) : PensionFundDiscoverEvent
    data class NavigateToFaq(val articleId: Long) : PensionFundDiscoverEvent
}
