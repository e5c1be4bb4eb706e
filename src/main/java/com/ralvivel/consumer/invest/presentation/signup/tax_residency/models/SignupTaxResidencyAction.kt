/*
 * Models each user input on the tax residency screen as one sealed set of actions, so that
 * whatever handles them can match every case exhaustively.
 */
package com.ralvivel.consumer.invest.presentation.signup.tax_residency.models

sealed interface SignupTaxResidencyAction {
    /**
     * The product type and id come with the confirm press as plain strings. No other action
     * carries them.
     */
    data class ConfirmButtonPressed(
        val productType: String,
        val productId: String
    ) : SignupTaxResidencyAction
    data object BackButtonPressed : SignupTaxResidencyAction
    data class TaxResidencyValueChanged(
        val value: String
    ) : SignupTaxResidencyAction
    data object ContactUsPressed : SignupTaxResidencyAction
    data object LearnMorePressed : SignupTaxResidencyAction
    /**
     * A picked suggestion arrives here as a whole value, apart from the raw text typed in
     * TaxResidencyValueChanged.
     */
    data class TaxResidencySuggestionSelected(
        val suggestion: String
    ) : SignupTaxResidencyAction
    data class TaxCodeValueChanged(
        val value: String
    ) : SignupTaxResidencyAction
}
