/*
 * Immutable screen state holding a loading flag and the discoverability switch, both false
 * initially.
 */
package com.ralvivel.consumer.settings.satistag.privacy_settings

data class SatistagPrivacySettingsUiState(
    val isLoading: Boolean = false,
    val satistagIsDiscoverable: Boolean = false
)
