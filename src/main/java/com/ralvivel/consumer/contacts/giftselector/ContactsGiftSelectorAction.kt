/*
 * Declares the closed set of actions for the gift selector. Only SetCountry carries data: a
 * country option from the services country list.
 */
package com.ralvivel.consumer.contacts.giftselector

import com.ralvivel.customer.newpayment.giftchooser.ServicesCountryListViewModel

sealed class ContactsGiftSelectorAction {
    object LoadAmazonGiftCards : ContactsGiftSelectorAction()
    object ShowChangeCountry : ContactsGiftSelectorAction()
    data class SetCountry(
        val countryOptions: ServicesCountryListViewModel.CountryOptions
    ) : ContactsGiftSelectorAction()
}
