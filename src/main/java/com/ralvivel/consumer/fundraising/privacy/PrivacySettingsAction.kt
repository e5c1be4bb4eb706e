/*
 * Actions the screen can send: one save request and two toggles, each carrying the checkbox's new
 * checked value.
 */
package com.ralvivel.consumer.fundraising.privacy

sealed interface PrivacySettingsAction {
    data object Save : PrivacySettingsAction

    data class HideAmount(val isChecked: Boolean) : PrivacySettingsAction

    data class StayAnonymous(val isChecked: Boolean) : PrivacySettingsAction
}
