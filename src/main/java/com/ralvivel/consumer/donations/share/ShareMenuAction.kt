/*
 * Share and invite options the donation share menu can trigger, with one singleton per channel and
 * Init as the starting action.
 */
package com.ralvivel.consumer.donations.share

sealed class ShareMenuAction {
    object Init : ShareMenuAction()
    object GenericInvite: ShareMenuAction()
    object SmsInvite: ShareMenuAction()
    object ShareWhatsapp : ShareMenuAction()
    object ShareWhatsappStatus : ShareMenuAction()
    object ShareInstagramStory: ShareMenuAction()
    object InviteLinkedin: ShareMenuAction()
}
