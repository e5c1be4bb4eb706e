/*
 * Pairs each share target with a drawable id for its icon and a color id that FilledShareButton
 * uses for both the icon tint and the text color. The eight styles are data objects, so each is a
 * single instance that when branches match directly. Email, Sms and Other share one color, and
 * Print uses another.
 */
package com.ralvivel.consumer.composables.button

import com.ralvivel.consumer.resources.R

sealed class FilledShareButtonStyle(val icon: Int, val tint: Int) {
    data object WhatsApp :
        FilledShareButtonStyle(R.drawable.ic_share_whatsapp_16, R.color.whatsapp_color)

    data object Instagram :
        FilledShareButtonStyle(R.drawable.ic_share_instagram_16, R.color.instagram_color)

    data object Telegram :
        FilledShareButtonStyle(R.drawable.ic_share_telegram_16, R.color.telegram_color)

    data object LinkedIn :
        FilledShareButtonStyle(R.drawable.ic_share_linkedin_16, R.color.linkedin_color)

    data object Email :
        FilledShareButtonStyle(R.drawable.ic_email_letter_16, R.color.icn_over_background)

    data object Sms :
        FilledShareButtonStyle(R.drawable.ic_send_message_16, R.color.icn_over_background)

    data object Other :
        FilledShareButtonStyle(R.drawable.ic_dots_horizontal_16, R.color.icn_over_background)

    data object Print : FilledShareButtonStyle(R.drawable.ic_print_share_16, R.color.txt_action_tertiary)
}
