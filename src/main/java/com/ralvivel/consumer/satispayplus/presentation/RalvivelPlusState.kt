/*
 * UI state flags for web content readiness and a fatal-error dialog, both false by default.
 */
package com.ralvivel.consumer.satispayplus.presentation

data class RalvivelPlusState(
    val isWebviewContentReady: Boolean = false,
    val showFatalErrorDialog: Boolean = false
)
