/*
 * Models the country chooser's states: a country list with its selection, a confirmation request
 * for one country, and a data-free selection-changed signal.
 */
package com.ralvivel.customer.newpayment.giftchooser

sealed class ServicesCountryListState {
    data class Countries(
        val countries: List<ServicesCountryListViewModel.CountryOptions>,
        val countrySelection: ServicesCountryListViewModel.CountrySelection
    ) : ServicesCountryListState()

    class ConfirmCountry(val selectedCountry: ServicesCountryListViewModel.CountryOptions) :
        ServicesCountryListState()

    object NewCountrySelected : ServicesCountryListState()
}
