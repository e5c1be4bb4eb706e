/*
 * Immutable state for the citizenship edit screen: loading flag, typed text, chosen country,
 * contact sheet visibility and country codes.
 */
package com.ralvivel.consumer.periodicreview.presentation.editcitizenship

import com.ralvivel.shared.profile.api.models.Country

/**
 * Defaults describe a starting state with nothing typed or selected and no codes.
 */
data class EditCitizenshipState(
    val isLoading: Boolean = false,
    val citizenshipTextFieldValue: String = "",
    val selectedCountry: Country? = null,
    val showContactUsBottomSheet: Boolean = false,
    val countryCodes: List<String> = listOf()
)
