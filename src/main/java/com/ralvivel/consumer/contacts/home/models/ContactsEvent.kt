/*
 * One-off outputs for the screen: a request to scroll to the top, or a navigation that carries the
 * contact to pay.
 */
package com.ralvivel.consumer.contacts.home.models

import com.ralvivel.consumer.models.contacts.Contact

sealed interface ContactsEvent {

    data object ScrollToTop : ContactsEvent

    data class NavigateToPayment(val contact: Contact) : ContactsEvent
}
