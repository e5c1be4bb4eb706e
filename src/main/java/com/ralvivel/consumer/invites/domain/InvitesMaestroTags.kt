/*
 * Holds compile-time string constants used as tags for invites screen elements; Kotlin inlines
 * const values, so changing one means recompiling every caller.
 */
package com.ralvivel.consumer.invites.domain

object InvitesMaestroTags {
    const val REFERRAL_ACTIONS_BUTTON_INVITE = "invite_friends"
    const val REFERRAL_FOOTER_TEXT_DISCLAIMER = "invitation_referral_disclaimer"

    const val INVITE_SHOP_HEADER_TITLE = "invitation_content_selector_invite_stores_title_no_promo"
    const val INVITE_SHOP_HEADER_TEXT_DESCRIPTION = "store_qr_share_description"

    const val INVITE_SHOP_DIVIDER_TEXT = "store_or_share_invite"
}
