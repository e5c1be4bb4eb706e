package com.ralvivel.consumer.signup.nfc

/**
 *
 * Model that contains all the outputs from the NFC screen.
 *
 */
sealed interface NfcEvent {

    /**
     * Close the NFC screen.
     */
    data object Close : NfcEvent

    /**
     * Go to the personal details screen.
     */
    data object GoToPersonalDetails : NfcEvent

    /**
     * Go to the document chooser screen.
     */
    data object GoToDocumentChooser : NfcEvent

    /**
     * Navigate to the next step of the signup process.
     */
    data class GoToNextStep(
        val destinationId: Int,
        val clearBackStack: Boolean
    ) : NfcEvent

    /**
     * Indicates that an error occurred during the NFC scan.
     */
    data class ShowNfcError(val throwable: Throwable) : NfcEvent

    /**
     * Indicates that the NFC scanner should be shown.
     */
    data object ShowNfcScanner : NfcEvent
}
