/*
 * Closed set of gift chooser requests: show country change, set a country, or load Amazon gift
 * cards.
 */
package com.ralvivel.customer.newpayment.giftchooser

sealed class GiftChooserAction {
    object ShowChangeCountry : GiftChooserAction()

    data class SetCountry(val countryOptions: ServicesCountryListViewModel.CountryOptions) : GiftChooserAction()

    object LoadAmazonGiftCards : GiftChooserAction()
}
