/*
 * Immutable screen state; every field has a default, so a no-argument construction gives a
 * not-loading, empty state.
 */
package com.ralvivel.consumer.settings.welfare_settings

import com.ralvivel.shared.settings.api.models.WelfareEmployer

data class WelfareSettingsUiState(
    val isLoading: Boolean = false,
    val preferredWallet: String = "",
    val employers: List<WelfareEmployer> = emptyList(),
    val employerToUnlink : WelfareEmployer? = null,
)
