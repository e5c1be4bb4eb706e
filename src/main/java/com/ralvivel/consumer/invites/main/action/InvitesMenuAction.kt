/*
 * Lists the invites menu's user actions as a sealed interface, so a when over them can be
 * exhaustive without an else branch.
 */
package com.ralvivel.consumer.invites.main.action

import com.ralvivel.consumer.models.contacts.Contact

sealed interface InvitesMenuAction {
    data object GenericInvite : InvitesMenuAction
    data object Copy : InvitesMenuAction
    data object InviteLinkedin : InvitesMenuAction
    data object ShareWhatsappStatus : InvitesMenuAction
    data object ShareInstagramStory : InvitesMenuAction
    /**
     * The only action that carries data, and its equality compares the contact.
     */
    data class InviteContact(val contact: Contact) : InvitesMenuAction
}
