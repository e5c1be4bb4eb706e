package com.ralvivel.consumer.login.presentation.dh.help

/**
 * Events emitted by the [DhHelpViewModel].
 */
sealed interface DhHelpEvent {

    /**
     * Opens the chat bot.
     */
    data object NavigateToChatBot : DhHelpEvent

    /**
     * Opens the general support request.
     */
    data object NavigateToGeneralSupport : DhHelpEvent
}
