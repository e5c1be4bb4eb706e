/*
 * Per-field flags: a mutable loading state and a read-only active state.
 */
package com.ralvivel.consumer.savings.presentation.details.settings.model

data class SettingsFieldState(
    var isLoading: Boolean = false,
    val active: Boolean = false,
)
