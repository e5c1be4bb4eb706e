/*
 * User inputs on the tax code screen; NextPressed alone carries data, the typed tax code.
 */
package com.ralvivel.consumer.savings.presentation.taxcode.models

sealed interface SavingsProductsInsertTaxCodeAction {

    data object ContactUsPressed : SavingsProductsInsertTaxCodeAction

    data class NextPressed(val taxCode: String) : SavingsProductsInsertTaxCodeAction
}
