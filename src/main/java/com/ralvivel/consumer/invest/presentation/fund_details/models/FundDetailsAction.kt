/*
 * Closed set of user actions, so a handler's when can match every case without an else branch.
 */
package com.ralvivel.consumer.invest.presentation.fund_details.models

import com.ralvivel.consumer.invest.domain.models.UiDocument

sealed interface FundDetailsAction {
    /**
     * The event carries whether the user is already an invest user.
     */
    data class StartInvestingClicked(val isInvestUser: Boolean) : FundDetailsAction
    data object FundInfoClicked : FundDetailsAction
    data object BackPressed : FundDetailsAction
    data object GoToCreation : FundDetailsAction
    data class DocumentItemPressed(val document: UiDocument) : FundDetailsAction
    data object GoToTutorial : FundDetailsAction
}
