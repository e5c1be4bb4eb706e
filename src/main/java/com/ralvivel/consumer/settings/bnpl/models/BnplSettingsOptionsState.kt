/*
 * Immutable screen state whose fields all have defaults, so BnplSettingsOptionsState() is a
 * not-loading state with empty lists and both IBAN fields null; changes come from copy().
 */
package com.ralvivel.consumer.settings.bnpl.models

import com.ralvivel.bnpl.api.models.WalletPriority
import com.ralvivel.shared.profile.api.models.ProfileIban

data class BnplSettingsOptionsState(
    val isLoading: Boolean = false,
    val walletList: List<WalletPriority> = emptyList(),
    val ibanList: List<ProfileIban> = emptyList(),
    val ibanActive: ProfileIban? = null,
    val tmpIban: ProfileIban? = null,
)
