/*
 * Closed set of gift chooser states, each carrying its own payload, so a when over it can be
 * exhaustive without an else branch.
 */
package com.ralvivel.customer.newpayment.giftchooser

import com.ralvivel.consumer.models.dto.discount.DiscountResponse
import com.ralvivel.consumer.models.giftcards.GiftCardBrand

sealed class GiftChooserState {
    data class ShowChangeCountry(val country: String) : GiftChooserState()

    data class SetSelectedCountry(val countryOptions: ServicesCountryListViewModel.CountryOptions) : GiftChooserState()

    /**
     * Cards are held as pairs of a String and a brand, alongside a country string.
     */
    data class AmazonGiftCards(val country: String, val cards: List<Pair<String, GiftCardBrand>>) : GiftChooserState()

    data class DiscountsFinallyReceivedInASeparateCallWhichCouldHaveBeenJustOne(val discounts: List<DiscountResponse>) :
        GiftChooserState()
}
