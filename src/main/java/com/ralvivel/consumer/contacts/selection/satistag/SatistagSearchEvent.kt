/*
 * Describes the one-shot navigation outcomes of a satistag search: opening a contact built from
 * search fields, or opening an already stored Contact.
 */
package com.ralvivel.consumer.contacts.selection.satistag

import com.ralvivel.consumer.models.contacts.Contact

sealed interface SatistagSearchEvent {
    /**
     * Unlike the nullable UI state, every field here is non-null.
     */
    data class NavigateToSatistagContact(
        val consumerId: String,
        val satistag: String,
        val profileImageUrl: String,
    ) : SatistagSearchEvent

    data class NavigateToExistingContact(
        val contact: Contact,
    ) : SatistagSearchEvent
}
