/*
 * One-off navigation outcomes of the edit-email screen; only the confirm step carries data: the
 * email to confirm.
 */
package com.ralvivel.consumer.periodicreview.presentation.editemail

internal sealed interface EditEmailEvent {
    data object NavigateToHelpCenter : EditEmailEvent
    data object NavigateToContactUs : EditEmailEvent
    data class NavigateToConfirmEmail(val email: String) : EditEmailEvent
    data object NavigateBack : EditEmailEvent
}
