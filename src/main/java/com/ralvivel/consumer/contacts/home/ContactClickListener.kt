/*
 * Function object that forwards each contact click and its checked flag to the fragment's
 * onContactClicked.
 */
package com.ralvivel.consumer.contacts.home

import com.ralvivel.consumer.models.contacts.Contact

internal class ContactClickListener(private val fragment: ContactsFragment) : Function2<Contact, Boolean, Unit> {
    override fun invoke(contact: Contact, isChecked: Boolean) {
        fragment.onContactClicked(contact, isChecked)
    }
}
