/*
 * Lists every input the confirm-your-details screen's handler can receive. Because the interface
 * is sealed, a when over it is checked for completeness. All inputs except OnReminderOptionClick
 * carry no data and are singletons. OnReminderOptionClick is a data class, so two clicks with the
 * same period and text compare equal.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails

import com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.model.ReminderPeriod

/**
 * Screen inputs. OnReminderOptionClick carries the picked period and the text of the snack bar
 * shown once the reminder is set.
 */
internal sealed interface ConfirmYourDetailsAction {
    data object Init : ConfirmYourDetailsAction
    data object OnBackClick : ConfirmYourDetailsAction
    data object OnPersonalDetailsClick : ConfirmYourDetailsAction
    data object OnDocumentIdentity : ConfirmYourDetailsAction
    data object OnReminderLaterClick : ConfirmYourDetailsAction
    data class OnReminderOptionClick(
        val reminderPeriod: ReminderPeriod,
        val snackBarDescription: String,
    ) : ConfirmYourDetailsAction
    data object OnSetNextReminderNotification : ConfirmYourDetailsAction
    data object HideReminderBottomSheet : ConfirmYourDetailsAction
    data object ShowGoToSettingsDialog : ConfirmYourDetailsAction
    data object HideGoToSettingsDialog : ConfirmYourDetailsAction
    data object GoToSettings : ConfirmYourDetailsAction
    data object OnNeedHelpClick : ConfirmYourDetailsAction
    data object OnHelpClick : ConfirmYourDetailsAction
    data object OnContactUsClick : ConfirmYourDetailsAction
    data object OnContactUsBottomSheetCancelClick : ConfirmYourDetailsAction
}
