/*
 * Immutable state holding the selected IBAN, the loaded profile, loading and refresh flags and an
 * alert text.
 */
package com.ralvivel.consumer.settings.iban.models

import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.shared.profile.api.models.ProfileIban

/**
 * Every field has a default, so IbanState() starts idle with nothing selected or loaded.
 */
data class IbanState(

    val selectedIban: ProfileIban? = null,
    val isRefreshing: Boolean = false,
    val isLoading: Boolean = false,
    val profile: ProfileMeResponse? = null,
    val isFromRegistration: Boolean = false,
    val isIbanVerificationInProgress: Boolean = false,
    val refreshProfile: Boolean = false,
    val alertDescription: String = "",
)
