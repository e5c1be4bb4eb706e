/*
 * Immutable UI state for the confirm-your-details screen: a loading flag, the reminder choices,
 * confirmation statuses for personal details and the identity document, and flags that show or
 * hide buttons, sheets, a dialog and a snackbar. Updated states can be built with the data class
 * copy.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails

import com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.model.ReminderOption
import com.ralvivel.shared.profile.api.models.ProfileReview.ConfirmationStatus

/**
 * With every default, nothing is loading, there are no reminder options, both statuses are
 * NOT_NEEDED and every button, sheet and dialog flag is false.
 */
internal data class ConfirmYourDetailsState(
    val isLoading: Boolean = false,
    val reminderOptions: List<ReminderOption> = emptyList(),
    val personalDetailsStatus: ConfirmationStatus = ConfirmationStatus.NOT_NEEDED,
    val showIdentityDocument: Boolean = false,
    val identityDocumentStatus: ConfirmationStatus = ConfirmationStatus.NOT_NEEDED,
    val identityDocumentRequested: Boolean = false,
    val showRemindMeLaterButton: Boolean = false,
    val showReminderBottomSheet: Boolean = false,
    val snackBarDescription: String = "",
    val showGoToSettingsDialog: Boolean = false,
    val showContactUsBottomSheet: Boolean = false,
)
