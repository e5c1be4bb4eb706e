package com.ralvivel.consumer.settings.viewmodels

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SettingsEvent
import com.ralvivel.consumer.settings.actions.SettingsAction

private suspend fun SettingsViewModel.handleIbanResult(action: SettingsAction) {
    val ibanResult = (action as SettingsAction.OnIbanResult)
    // Resend wins when both flags are set. When neither is set, no event is sent. The cast throws
    // for other action types.
    if (ibanResult.isResend) {
        _events.send(
            SettingsEvent.ShowIbanResendToast(
                appContext.getString(R.string.account_verification_resend_notification_title),
                appContext.getString(R.string.account_verification_resend_notification_message),
            ),
        )
    } else if (ibanResult.isRegistration) {
        _events.send(
            SettingsEvent.ShowIbanSuccessToast(
                appContext.getString(R.string.profile_edit_iban_success),
            ),
        )
    }
}
