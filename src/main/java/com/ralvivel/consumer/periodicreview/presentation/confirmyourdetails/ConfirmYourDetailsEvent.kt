/*
 * Sealed set of screen outcomes, all data objects with no payload, so a when over them is
 * exhaustive. Navigation targets, the jump to settings, reminder scheduling and the snack bar each
 * have one case.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails

/**
 * One-off outcomes of the screen's actions.
 */
internal sealed interface ConfirmYourDetailsEvent {
    data object NavigateBack : ConfirmYourDetailsEvent
    data object NavigateToPersonalDetails : ConfirmYourDetailsEvent
    data object NavigateToDocumentIdentity : ConfirmYourDetailsEvent
    data object NavigateToHelpCenter : ConfirmYourDetailsEvent
    data object NavigateToContactUs : ConfirmYourDetailsEvent
    data object NavigateToSettings : ConfirmYourDetailsEvent
    data object SetNotificationReminder : ConfirmYourDetailsEvent
    data object ShowReminderSnackBar : ConfirmYourDetailsEvent
}
