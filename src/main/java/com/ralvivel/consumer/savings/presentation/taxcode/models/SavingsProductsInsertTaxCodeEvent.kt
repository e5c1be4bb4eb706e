/*
 * One-off outcomes of the tax code screen: open contact us, or report success.
 */
package com.ralvivel.consumer.savings.presentation.taxcode.models

sealed interface SavingsProductsInsertTaxCodeEvent {

    data object NavigateToContactUs : SavingsProductsInsertTaxCodeEvent

    data object Success : SavingsProductsInsertTaxCodeEvent
}
