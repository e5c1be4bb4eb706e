/*
 * User actions for the services country list: confirm, load initial data, or set a country option.
 */
package com.ralvivel.customer.newpayment.giftchooser

sealed class ServicesCountryListAction {
    object OnConfirmCountry : ServicesCountryListAction()
    object InitData : ServicesCountryListAction()
    data class SetCountry(val countryOptions: ServicesCountryListViewModel.CountryOptions) :
        ServicesCountryListAction()
}
