/*
 * Lists every input the invite-friends flow accepts, from Init and Refresh through tab changes,
 * instruction clicks and share buttons. Because the interface is sealed, a handler's when can
 * cover all cases.
 */
package com.ralvivel.consumer.invites.main.friends

import com.ralvivel.consumer.models.contacts.Contact

sealed interface InviteFriendsAction {

    data object Init : InviteFriendsAction
    data object Refresh : InviteFriendsAction

    /**
     * The tab is a bare Int, and nothing in this type bounds its range.
     */
    data class Tab(val tab: Int) : InviteFriendsAction

    data object InviteFriendsPressed : InviteFriendsAction
    data object ShowPastInvites : InviteFriendsAction

    data class OnInstructionClicked(val instruction: Instruction) : InviteFriendsAction

    data class InviteWhatsapp(val contact: Contact) : InviteFriendsAction

    data object ShareWhatsAppPressed : InviteFriendsAction
    data object ShareOtherButtonPressed : InviteFriendsAction
    data object GrantContactsSavingPermissions : InviteFriendsAction
}
