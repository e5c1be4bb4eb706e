/*
 * Three sealed event types, each carrying one Contact, so a when over them covers every case
 * without an else branch.
 */
package com.ralvivel.consumer.contacts.selection

import com.ralvivel.consumer.models.contacts.Contact

sealed interface ContactSelectionEvent {

    data class ReturnAndFinish constructor(val contact: Contact) : ContactSelectionEvent

    data class GoToPayOrRequest constructor(val contact: Contact) : ContactSelectionEvent

    data class ReturnPersonalContact constructor(val contact: Contact) : ContactSelectionEvent
}
