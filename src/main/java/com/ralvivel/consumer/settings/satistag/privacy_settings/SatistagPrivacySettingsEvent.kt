/*
 * One-off events the privacy sheet handles; NavigateToEdit opens the editor.
 */
package com.ralvivel.consumer.settings.satistag.privacy_settings

sealed interface SatistagPrivacySettingsEvent {
    data object NavigateToEdit : SatistagPrivacySettingsEvent
}
