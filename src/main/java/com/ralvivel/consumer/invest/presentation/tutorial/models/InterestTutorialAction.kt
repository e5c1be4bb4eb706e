/*
 * Sealed set of inputs for the interest tutorial screen; only the terms switch case carries data,
 * the new checked value.
 */
package com.ralvivel.consumer.invest.presentation.tutorial.models

sealed interface InterestTutorialAction {
    data object Init : InterestTutorialAction
    data object ButtonClicked : InterestTutorialAction
    data object TermsAndConditionsPdfClicked : InterestTutorialAction
    data object LocalTaxPdfClicked : InterestTutorialAction
    data class SwitchTermsAndConditionsClicked(val acceptTermsAndCondition: Boolean) : InterestTutorialAction
}
