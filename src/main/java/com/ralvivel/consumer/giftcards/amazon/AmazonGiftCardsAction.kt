/*
 * Closed set of two actions, a parameterless load request and a country choice carrying its
 * options, so a `when` over them can be exhaustive.
 */
package com.ralvivel.consumer.giftcards.amazon

import com.ralvivel.customer.newpayment.giftchooser.ServicesCountryListViewModel

sealed class AmazonGiftCardsAction {
    object LoadGiftCardsAction : AmazonGiftCardsAction()
    data class SetCountry(val countryOptions: ServicesCountryListViewModel.CountryOptions) :
        AmazonGiftCardsAction()
}
