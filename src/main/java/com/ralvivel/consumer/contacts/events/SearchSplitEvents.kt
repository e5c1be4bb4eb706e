/*
 * Events of the split user search: a new favourites list to show, or the contact the user picked.
 */
package com.ralvivel.consumer.contacts.events

import com.ralvivel.consumer.models.contacts.Contact

sealed interface SearchSplitEvents {
    data class UpdateFavContacts(val favContacts: List<Contact>) : SearchSplitEvents
    data class ContactSelected(val contact: Contact) : SearchSplitEvents
}
