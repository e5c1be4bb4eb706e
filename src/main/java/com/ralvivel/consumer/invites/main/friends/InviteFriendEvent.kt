/*
 * Lists the one-off events of the invite-friends flow: a contacts-permission denial, share
 * requests that carry ready message text, and requests to open a bottom sheet, the invites menu or
 * WhatsApp contact selection. Because the interface is sealed, a Kotlin when over it can be
 * exhaustive without an else branch.
 */
package com.ralvivel.consumer.invites.main.friends

import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.dto.promo.PromoResponse

sealed interface InviteFriendEvent {
    data object ContactsPermissionDenied : InviteFriendEvent

    /**
     * Unlike InviteContact, this names no recipient and carries a title along with the message.
     */
    data class GenericInvite(val title: String, val msg: String) : InviteFriendEvent
    data class InviteContact(val contact: Contact, val msg: String) : InviteFriendEvent

    data object ShowReasonBottomSheet : InviteFriendEvent
    data object ShowSuggestionsBottomSheet : InviteFriendEvent
    data class ShowReferralBottomSheet(val promoCode: String, val promoStatus: PromoResponse) : InviteFriendEvent
    data object OpenInvitesMenu : InviteFriendEvent
    data object OpenWhatsAppContactSelection : InviteFriendEvent
}
