/*
 * Holds the edit-phone screen's immutable state, changed by copying; defaults give an empty, idle
 * form with a preset Country.
 */
package com.ralvivel.consumer.periodicreview.presentation.editphone

import com.ralvivel.shared.profile.api.models.Country

data class EditPhoneState(
    val phone: String = "",
    val isLoading: Boolean = false,
    val showContactUsBottomSheet: Boolean = false,
    val phoneCountry: Country = Country("IT", "Italy", 39),
    val phoneValue: String = "",
    val isPhoneValid: Boolean = false,
    val isTimerRunning: Boolean = false,
)
