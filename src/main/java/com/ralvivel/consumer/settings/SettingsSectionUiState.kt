/*
 * Holds flags for the settings section; developer mode starts hidden.
 */
package com.ralvivel.consumer.settings

data class SettingsSectionUiState(
    val showDevMode: Boolean = false,
)
