/*
 * A closed set of actions on one MultiIbanResponse, each carrying the IBAN it targets.
 */
package com.ralvivel.consumer.settings.iban.options

import com.ralvivel.consumer.models.MultiIbanResponse

/**
 * Sealed, so a when expression over it needs no else branch.
 */
sealed class IbanOptionsAction {

  data class Sepa(val iban: MultiIbanResponse) : IbanOptionsAction()

  data class TopUp(val iban: MultiIbanResponse) : IbanOptionsAction()

  data class Delete(val iban: MultiIbanResponse) : IbanOptionsAction()

  data class Copy(val iban: MultiIbanResponse) : IbanOptionsAction()
}
