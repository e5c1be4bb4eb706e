/*
 * Function object that forwards each ContactsState it receives to the fragment's onState.
 */
package com.ralvivel.consumer.contacts.home

import com.ralvivel.consumer.contacts.home.models.ContactsState

internal class StateHandler(private val fragment: ContactsFragment) : Function1<ContactsState, Unit> {
    override fun invoke(state: ContactsState) {
        fragment.onState(state)
    }
}
