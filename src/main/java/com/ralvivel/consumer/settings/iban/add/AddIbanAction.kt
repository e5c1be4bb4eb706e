/*
 * Lists each user intent the add-IBAN screen hands to its view model through onUser; NewIban
 * carries typed or pasted text, and Scanned carries the scan result, which may be null.
 */
package com.ralvivel.consumer.settings.iban.add

sealed interface AddIbanAction {
    data class NewIban(val newIban: String) : AddIbanAction
    data object Add : AddIbanAction
    data class Scanned(val newIban: String? = null) : AddIbanAction
    data object ScanClicked : AddIbanAction
    data object ContactClicked : AddIbanAction
    data object FaqClicked : AddIbanAction
    data object SepaMandateFaqClicked : AddIbanAction
}
