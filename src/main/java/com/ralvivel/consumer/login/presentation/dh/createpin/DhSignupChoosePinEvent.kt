/*
 * One-shot navigation events that DhSignupChoosePinViewModel emits when help is clicked.
 */
package com.ralvivel.consumer.login.presentation.dh.createpin

sealed interface DhSignupChoosePinEvent {
    data object NavigateToGeneralSupport : DhSignupChoosePinEvent

    data object NavigateToChatBot : DhSignupChoosePinEvent
}
