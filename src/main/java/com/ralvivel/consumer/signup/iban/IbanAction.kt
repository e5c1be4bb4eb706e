/*
 * Sealed set of inputs for the IBAN step, two carrying an IBAN string; a `when` over it can be
 * exhaustive, so a new case must be handled there.
 */
package com.ralvivel.consumer.signup.iban

sealed interface IbanAction {

    data class IbanTextChanged(val iban: String) : IbanAction

    data object Init : IbanAction

    data object Save : IbanAction

    data object Skip : IbanAction

    data object ShowHelpBubble : IbanAction

    data class IbanScanned(val iban: String) : IbanAction

    data object TitleLongClicked : IbanAction
}
