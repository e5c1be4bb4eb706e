/*
 * Tax code events: Updating holds the typed text, while Update is a singleton with no data.
 */
package com.ralvivel.consumer.settings.actions

sealed class TaxCodeAction {
    data class Updating(val taxCode: String) : TaxCodeAction()
    object Update : TaxCodeAction()
}
