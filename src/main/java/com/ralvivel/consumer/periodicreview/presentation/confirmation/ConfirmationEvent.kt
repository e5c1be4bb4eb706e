/*
 * One-off events the confirmation view model sends to the screen; Exit is the only one.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmation

sealed interface ConfirmationEvent {
    data object Exit: ConfirmationEvent
}
