/*
 * Results of share menu actions: each channel's state holds a ready message, while WhatsApp status
 * and Instagram story states carry the whole DonationResponse for building their content.
 */
package com.ralvivel.consumer.donations.share

import com.ralvivel.consumer.models.donations.DonationResponse

sealed class ShareMenuState {
    object Init : ShareMenuState()
    /**
     * GenericInvite is the only state that carries a title along with its message.
     */
    data class GenericInvite(val title: String, val msg: String) : ShareMenuState()
    data class SmsInvite(val msg: String) : ShareMenuState()
    data class ShareWhatsapp(val msg: String) : ShareMenuState()
    data class ShareWhatsappStatus(val donationResponse: DonationResponse) : ShareMenuState()
    data class ShareInstagramStory(val donationResponse: DonationResponse) : ShareMenuState()
    data class InviteLinkedin(val msg: String) : ShareMenuState()
}
