/*
 * Lists the one-off outcomes of the search, each a navigation; being sealed, a when over them can
 * cover all cases.
 */
package com.ralvivel.consumer.flexben.presentation.pension_fund.presentation.search.model

internal sealed interface PensionFundSearchEvent {

    data object NavigateBack : PensionFundSearchEvent
    /**
     * Passes the product and fund as id and name strings, not the fund object.
     */
    data class NavigateToPayment(
        val productId: String,
        val pensionFundId: String,
        val pensionFundName: String
    ) : PensionFundSearchEvent
}
