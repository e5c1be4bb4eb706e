/*
 * Payload-free one-shot events the confirm-email screen can emit, covering navigation, keyboard
 * dismissal, opening email and a successful edit.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmemail

sealed interface ConfirmEmailEvent {
    data object NavigateBack : ConfirmEmailEvent
    data object OnEditSuccess : ConfirmEmailEvent
    data object NavigateToContactUs : ConfirmEmailEvent
    data object NavigateToHelpCenter : ConfirmEmailEvent
    data object DismissKeyBoard : ConfirmEmailEvent
    data object OpenEmail : ConfirmEmailEvent
}
