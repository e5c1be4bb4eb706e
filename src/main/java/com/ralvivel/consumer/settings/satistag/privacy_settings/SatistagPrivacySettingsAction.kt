/*
 * Actions the privacy view model takes through onUser; this sheet sends OnEditClick and
 * OnPreferencesClick.
 */
package com.ralvivel.consumer.settings.satistag.privacy_settings

sealed interface SatistagPrivacySettingsAction {
    data object OnEditClick : SatistagPrivacySettingsAction
    data object GetSatistagPreferences : SatistagPrivacySettingsAction
    data object OnPreferencesClick : SatistagPrivacySettingsAction
}
