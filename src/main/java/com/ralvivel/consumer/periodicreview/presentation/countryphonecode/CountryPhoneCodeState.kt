/*
 * Immutable snapshot of the phone-code picker; prefixes is index-aligned with countries, and
 * filteredCountries is the part of countries that matches searchText.
 */
package com.ralvivel.consumer.periodicreview.presentation.countryphonecode

import com.ralvivel.shared.profile.api.models.Country

data class CountryPhoneCodeState(
    val countries: List<Country> = listOf(),
    val filteredCountries: List<Country> = listOf(),
    val prefixes: List<Int> = listOf(),
    val isLoading: Boolean = false,
    val searchText: String = ""
)
