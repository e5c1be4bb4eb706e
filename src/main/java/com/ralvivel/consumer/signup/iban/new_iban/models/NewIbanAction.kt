/*
 * Closed set of actions for the new-IBAN step; because the interface is sealed, a when over it can
 * be exhaustive.
 */
package com.ralvivel.consumer.signup.iban.new_iban.models

sealed interface NewIbanAction {
    data object Init : NewIbanAction
    data object Skip : NewIbanAction
    data object ClickScan : NewIbanAction
    data object TitleLongClicked : NewIbanAction
    data object SepaMandateFaqClicked : NewIbanAction
    data object FaqClicked : NewIbanAction
    data object ContactClicked : NewIbanAction
    /**
     * Scanned and typed IBANs are separate cases, each carrying the raw text.
     */
    data class IbanScanned(val iban: String) : NewIbanAction
    data class IbanTextChanged(val iban: String) : NewIbanAction
    data object Save : NewIbanAction
}
