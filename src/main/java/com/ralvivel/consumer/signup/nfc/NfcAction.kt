package com.ralvivel.consumer.signup.nfc

import com.ralvivel.customer.fastsignup.model.PersonDetails

/**
 *
 * Contains all the possible actions that can be performed
 * by the user into the NFC screen.
 *
 */
sealed interface NfcAction {
    /**
     * Represents an action to save the personal information.
     *
     * @param personDetails the data of the person after the scan.
     */
    data class SavePersonalInfo(val personDetails: PersonDetails): NfcAction

    /**
     * Represents an action to proceed into the document form manually.
     */
    data object ProceedManuallyPressed: NfcAction
}
