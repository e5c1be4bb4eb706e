/*
 * Function object that forwards every ContactsEvent it receives to the fragment's onEvent method.
 */
package com.ralvivel.consumer.contacts.home

import com.ralvivel.consumer.contacts.home.models.ContactsEvent

internal class EventHandler(private val fragment: ContactsFragment) : Function1<ContactsEvent, Unit> {
    override fun invoke(event: ContactsEvent) {
        fragment.onEvent(event)
    }
}
