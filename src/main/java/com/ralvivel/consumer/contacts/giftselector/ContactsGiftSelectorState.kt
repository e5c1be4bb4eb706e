/*
 * Holds the single screen state: the selected country and the gift card entries, each paired with
 * a brand.
 */
package com.ralvivel.consumer.contacts.giftselector

import com.ralvivel.consumer.models.giftcards.GiftCardBrand

sealed class ContactsGiftSelectorState {

    data class AmazonGiftCards(
        val country: String,
        val cards: List<Pair<String, GiftCardBrand>>
    ) : ContactsGiftSelectorState()
}
