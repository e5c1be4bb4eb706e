/*
 * Holds compile-time string constants used as tags for the live selfie screens. The prefix gives
 * the group: the passive intro screen, the "why" screen and the help dialog buttons.
 */
package com.ralvivel.consumer.liveselfie.domain

object LiveSelfieMaestroTags {
    const val PASSIVE_HEADER_TITLE = "live_selfie_verification_intro_title_v3"
    const val PASSIVE_CONTENT_TEXT_INSTRUCTIONS = "live_selfie_setup_instructions"
    const val PASSIVE_CONTENT_BUTTON_WHY = "selfie_request_help_button_title"
    const val PASSIVE_ACTIONS_BUTTON_READY = "signup_live_selfie_intro_ready_button_v2"
    const val PASSIVE_FOOTER_TEXT_HELP = "signup_generic_help_button_title_format"

    const val WHY_HEADER_TITLE = "selfie_request_help_title"
    const val WHY_CONTENT_TEXT_MESSAGE = "selfie_request_help_message"

    /**
     * The help dialog tags carry generic values rather than live-selfie-specific ones.
     */
    const val HELP_DIALOG_BUTTON_CANCEL = "generic_cancel"
    const val HELP_DIALOG_BUTTON_CONTACT_US = "generic_contact_us"
    const val HELP_DIALOG_BUTTON_HELP_CENTER = "context_menu_help_center_title"
}
