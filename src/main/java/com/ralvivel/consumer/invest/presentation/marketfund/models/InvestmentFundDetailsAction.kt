/*
 * Defines a closed set of actions; four are singletons and only the document press carries data,
 * the pressed UiDocument.
 */
package com.ralvivel.consumer.invest.presentation.marketfund.models

import com.ralvivel.consumer.invest.domain.models.UiDocument

/**
 * Being sealed, a when over these actions can be exhaustive without an else branch.
 */
sealed interface InvestmentFundDetailsAction {
    data object ExitIconPressed : InvestmentFundDetailsAction
    data object FaqIconPressed : InvestmentFundDetailsAction
    data object LearnMorePressed : InvestmentFundDetailsAction
    data object CreateButtonPressed : InvestmentFundDetailsAction
    data class DocumentItemPressed(val document: UiDocument) : InvestmentFundDetailsAction
}
