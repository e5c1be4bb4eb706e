/*
 * Models the two user actions on the tax code screen: submitting a code, or asking for contact.
 */
package com.ralvivel.consumer.invest.presentation.insert_tax_code.models

sealed interface InsertTaxCodeAction {
    data class NextClicked(val taxCode: String) : InsertTaxCodeAction
    object ContactUsClicked : InsertTaxCodeAction
}
