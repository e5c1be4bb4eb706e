/*
 * Closed set of four states for exhaustive matching: discounts, brand items with a country, a
 * country selection, or a data-free initial state.
 */
package com.ralvivel.consumer.giftcards.amazon

import com.ralvivel.customer.newpayment.giftchooser.ServicesCountryListViewModel
import com.ralvivel.shared.giftcards.api.models.Discount
import com.ralvivel.shared.giftcards.api.models.GiftCardBrand

sealed class AmazonGiftCardsState {

    data class GiftCardsDiscountState(val discounts: List<Discount>) : AmazonGiftCardsState()

    /**
     * Each pair couples a string with a brand, and the selected country travels alongside the
     * list.
     */
    data class GiftCardsItemsState(
        val data: List<Pair<String, GiftCardBrand>>,
        val selectedCountry: String
    ) : AmazonGiftCardsState()

    data class SetSelectedCountry(
        val countryOptions: ServicesCountryListViewModel.CountryOptions,
    ) : AmazonGiftCardsState()

    /**
     * A singleton with no data, so every reference is the same instance.
     */
    object InitialAmazonState : AmazonGiftCardsState()
}
