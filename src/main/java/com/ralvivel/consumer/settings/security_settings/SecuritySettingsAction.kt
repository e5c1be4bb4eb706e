/*
 * User actions for the security settings screen; SecuritySettingsViewModel.onUser dispatches each
 * one.
 */
package com.ralvivel.consumer.settings.security_settings

sealed class SecuritySettingsAction {
    data object Init : SecuritySettingsAction()
    data object UpdateAutoLockDescription : SecuritySettingsAction()
    data class Fingerprint(val isEnabled: Boolean) : SecuritySettingsAction()
}
