/*
 * Models a suggestion load as failed, loading, or finished with contacts and an optional promo.
 */
package com.ralvivel.consumer.invites.main.friends.bottomsheets

import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.dto.promo.PromoResponse

sealed class SuggestionsState {
    object Failed : SuggestionsState()
    object Loading : SuggestionsState()
    /**
     * Both fields have defaults, so a finished load may hold no contacts and no promo.
     */
    data class RandomContacts(val contacts: List<Contact> = listOf(), val promo: PromoResponse? = null) : SuggestionsState()
}
