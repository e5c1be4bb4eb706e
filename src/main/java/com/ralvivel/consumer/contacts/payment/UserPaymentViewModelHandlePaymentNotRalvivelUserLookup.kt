/*
 * Checks a phone number against the active repository and, on a match, marks the contact as a
 * Ralvivel user before passing the payment to handlePaymentRalvivelUser.
 */
package com.ralvivel.consumer.contacts.payment

import android.location.Location
import com.ralvivel.consumer.models.contacts.Contact

internal suspend fun UserPaymentViewModel.handlePaymentNotRalvivelUserLookup(
    phoneNumber: String,
    contact: Contact,
    amount: Long,
    location: Location,
) {
    // Only the first match is used; a null or empty result changes nothing and makes no payment
    // call.
    activeRepository.getContactByPhone(phoneNumber).data?.firstOrNull()?.let {
        // Set before the call so the handler receives the updated contact.
        contact.ralvivelId = it.id
        contact.hasRalvivel = true
        handlePaymentRalvivelUser(amount, location, contact)
    }
}
