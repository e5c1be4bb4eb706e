/*
 * Callback contract for receiving a confirmed country option from a country list.
 */
package com.ralvivel.customer.newpayment.giftchooser

interface CountryChangeListener {
    fun onCountryConfirm(countryOptions: ServicesCountryListViewModel.CountryOptions)
}
