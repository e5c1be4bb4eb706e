/*
 * A closed set of invite-menu states, each carrying its own text, link or promo data, so a `when`
 * over it can be exhaustive.
 */
package com.ralvivel.consumer.invites.main.state

sealed interface InvitesMenuState {

    data object Idle : InvitesMenuState

    data class GenericInvite(val title: String, val msg: String) : InvitesMenuState

    data class InviteLinkedin(val downloadLink : String) : InvitesMenuState

    data class Copy(val link: String) : InvitesMenuState

    /**
     * Both fields may be null here and in ShareInstagramStory, so consumers must handle a missing
     * code or background.
     */
    data class ShareWhatsappStatus(val promoCode: String?, val sharingBg : String?) : InvitesMenuState

    data class ShareInstagramStory(val promoCode: String?, val sharingBg : String?) : InvitesMenuState
}
