/*
 * Screen state, starting with empty auto-lock text and fingerprint unlock off.
 */
package com.ralvivel.consumer.settings.security_settings

data class SecuritySettingsUiState(
    val autoLockDescription: String = "",
    val fingerprintEnabled: Boolean = false
)
