/*
 * Inputs to CountryPhoneCodeViewModel.onAction: Init loads the countries, OnSearch filters them by
 * text, and OnCountrySelect sends a navigate-back event with that country's code.
 */
package com.ralvivel.consumer.periodicreview.presentation.countryphonecode

import com.ralvivel.shared.profile.api.models.Country

sealed interface CountryPhoneCodeAction {
    data object Init : CountryPhoneCodeAction
    data class OnCountrySelect(val country: Country) : CountryPhoneCodeAction
    data class OnSearch(val text: String) : CountryPhoneCodeAction
}
