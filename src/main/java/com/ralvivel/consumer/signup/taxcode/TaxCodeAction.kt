/*
 * Defines the closed set of tax code screen inputs, so a when over them needs no else branch.
 */
package com.ralvivel.consumer.signup.taxcode

sealed interface TaxCodeAction {

    data class TaxCodeChanged(val newTaxCode: String, val updateIbanToUi: Boolean = false) : TaxCodeAction

    data class TaxCodeFocusChanged(val hasFocus: Boolean) : TaxCodeAction

    data object Init : TaxCodeAction

    data object CalculateTaxCode : TaxCodeAction

    data object NextButtonPressed : TaxCodeAction
}
