/*
 * Sealed set of one-shot signals for navigation, keyboard dismissal and edit success; none carries
 * data, so each is a single data object.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmphone

sealed interface ConfirmPhoneEvent {
    data object OnEditSuccess : ConfirmPhoneEvent

    data object NavigateToHelpCenter : ConfirmPhoneEvent

    data object NavigateToContactUs : ConfirmPhoneEvent

    data object NavigateBack : ConfirmPhoneEvent

    data object DismissKeyboard : ConfirmPhoneEvent
}
