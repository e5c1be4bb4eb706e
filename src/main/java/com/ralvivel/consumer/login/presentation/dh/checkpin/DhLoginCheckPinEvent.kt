/*
 * One-shot navigation events that DhLoginCheckPinViewModel emits after a help click.
 */
package com.ralvivel.consumer.login.presentation.dh.checkpin

sealed interface DhLoginCheckPinEvent {
    data object NavigateToGeneralSupport : DhLoginCheckPinEvent

    data object NavigateToChatBot : DhLoginCheckPinEvent
}
