/*
 * Models one-off outcomes the tax code screen reacts to: success, or opening contact.
 */
package com.ralvivel.consumer.invest.presentation.insert_tax_code.models

sealed interface InsertTaxCodeEvent {
    object Success : InsertTaxCodeEvent
    object NavigateToContactUs : InsertTaxCodeEvent
}
