/*
 * Closed set of inputs the shop invite menu handles: four parameterless button taps, plus one case
 * that carries the contact to invite.
 */
package com.ralvivel.consumer.invites.main.stores.menu.models

import com.ralvivel.consumer.models.contacts.Contact

sealed interface InviteShopMenuAction {
    data object OtherButtonClicked : InviteShopMenuAction
    data object WhatsAppButtonClicked : InviteShopMenuAction
    data object EmailButtonClicked : InviteShopMenuAction
    data object SmsButtonClicked : InviteShopMenuAction
    data class InviteContact(val contact: Contact) : InviteShopMenuAction
}
