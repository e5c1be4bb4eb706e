package com.ralvivel.consumer.settings.viewmodels

import com.ralvivel.consumer.settings.actions.PersonalInfoKey
import com.ralvivel.consumer.settings.actions.SettingsAction

private suspend fun SettingsViewModel.openPersonalInfoEditor(action: SettingsAction) {
    // Any action other than OnPersonalInfoItemClicked makes this cast throw. Phone and email
    // editors carry the "restart" extra; the address editor does not.
    val key = (action as SettingsAction.OnPersonalInfoItemClicked).key
    val intent = when (key) {
        PersonalInfoKey.PHONE_NUMBER -> junction.settings.editPhone.apply {
            putExtra("restart", true)
        }

        PersonalInfoKey.EMAIL -> junction.settings.editEmail.apply {
            putExtra("restart", true)
        }

        PersonalInfoKey.ADDRESS -> junction.settings.editAddress
    }
    handlePeriodicReviewOrLaunchIntent(intent)
}
