/*
 * Lists every input the pension fund search can receive; being sealed, a when over it can cover
 * all cases without an else.
 */
package com.ralvivel.consumer.flexben.presentation.pension_fund.presentation.search.model

import com.ralvivel.shared.flexben.api.models.FlexbenPensionFund

internal sealed interface PensionFundSearchAction {

    data object BackClicked : PensionFundSearchAction

    /**
     * Carries the typed text as a plain String in fund.
     */
    data class UpdateQuery(val fund: String) : PensionFundSearchAction
    data class FundSelected(val fund: FlexbenPensionFund) : PensionFundSearchAction

    data object ButtonNextPressed : PensionFundSearchAction
}
