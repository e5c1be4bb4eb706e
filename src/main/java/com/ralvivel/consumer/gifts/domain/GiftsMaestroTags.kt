/*
 * String keys for the theme selection screen's next button and header title.
 */
package com.ralvivel.consumer.gifts.domain

object GiftsMaestroTags {
    const val THEME_SELECTION_ACTIONS_BUTTON_NEXT = "generic_next"
    const val THEME_SELECTION_HEADER_TITLE = "red_envelopes_theme_selector_title"
}
