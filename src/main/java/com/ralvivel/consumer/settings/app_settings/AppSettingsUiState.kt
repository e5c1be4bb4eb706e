/*
 * Holds the display texts and language choices the app settings screen renders.
 */
package com.ralvivel.consumer.settings.app_settings

data class AppSettingsUiState(
    val currentThemeDescription: String = "",
    val currentLanguageDescription: String = "",
    val supportedLanguages: List<Pair<String, String>> = emptyList()
)
