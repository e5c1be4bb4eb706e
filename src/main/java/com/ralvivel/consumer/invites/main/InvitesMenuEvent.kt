/*
 * Models invites menu events; the only one carries a contact and a message string.
 */
package com.ralvivel.consumer.invites.main

import com.ralvivel.consumer.models.contacts.Contact

sealed class InvitesMenuEvent {

    data class InviteContact(val contact: Contact, val msg:String) : InvitesMenuEvent()

}
