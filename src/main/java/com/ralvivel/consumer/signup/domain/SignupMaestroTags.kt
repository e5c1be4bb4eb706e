/*
 * Holds string tags for signup screens: live selfie intro and result, selfie upload, autofill
 * error, new IBAN and Satistag. Each name runs screen, then area, then element. Code refers to a
 * tag by its constant name, so a value can change, for example by gaining a version suffix like
 * _v2, without touching callers. Because const strings are inlined, two constants with the same
 * value cannot be told apart at run time.
 */
package com.ralvivel.consumer.signup.domain

object SignupMaestroTags {
    const val LIVE_SELFIE_INTRO_CONTENT_TITLE = "live_selfie_verification_intro_title_v3"
    const val LIVE_SELFIE_INTRO_INSTRUCTION_TITLE_LOCATION = "live_selfie_intro_localization_instruction_title"
    const val LIVE_SELFIE_INTRO_INSTRUCTION_TEXT_LOCATION = "live_selfie_intro_localization_instruction_description"
    const val LIVE_SELFIE_INTRO_INSTRUCTION_TITLE_FOLLOW = "live_selfie_intro_follow_instruction_title"
    const val LIVE_SELFIE_INTRO_INSTRUCTION_TEXT_FOLLOW = "live_selfie_intro_follow_instruction_description_v2"
    /**
     * Same value as LIVE_SELFIE_RESULT_FOOTER_TEXT_HELP and NEW_IBAN_FOOTER_TEXT_HELP. Editing one
     * of the three does not change the other two.
     */
    const val LIVE_SELFIE_INTRO_FOOTER_TEXT_HELP = "signup_generic_help_button_title_format"
    const val LIVE_SELFIE_INTRO_ACTIONS_BUTTON_READY = "signup_live_selfie_intro_ready_button_v2"
    /**
     * Same value as UPLOAD_SELFIE_CONTENT_TITLE, so the result and upload screens resolve to one
     * identical title tag.
     */
    const val LIVE_SELFIE_RESULT_CONTENT_TITLE = "signup_live_selfie_confirm_title"
    const val LIVE_SELFIE_RESULT_CONTENT_TEXT_DESCRIPTION = "profile_selfie_preview_description_v2"
    const val LIVE_SELFIE_RESULT_FOOTER_TEXT_HELP = "signup_generic_help_button_title_format"
    /**
     * Uses a generic rather than signup-prefixed value, like the retry tag below, and shares it
     * with UPLOAD_SELFIE_ACTIONS_BUTTON_CONFIRM.
     */
    const val LIVE_SELFIE_RESULT_ACTIONS_BUTTON_CONFIRM = "generic_confirm"
    const val LIVE_SELFIE_RESULT_ACTIONS_BUTTON_RETRY = "generic_retry"
    const val UPLOAD_SELFIE_INFO_TITLE = "signup_uploading_selfie_info_1"
    const val UPLOAD_SELFIE_INFO_TEXT_FOOTER = "profile_selfie_preview_footer"
    const val UPLOAD_SELFIE_CONTENT_TITLE = "signup_live_selfie_confirm_title"
    const val UPLOAD_SELFIE_CONTENT_TEXT_DESCRIPTION = "signup_uploading_selfie_description"
    const val UPLOAD_SELFIE_ACTIONS_BUTTON_CONFIRM = "generic_confirm"
    /**
     * The autofill error group has separate content titles for the blocking and warning cases.
     * Both action tags take values from the bottom-sheet warning family.
     */
    const val AUTOFILL_ERROR_ALERT_TITLE = "autofill_error_alert_title"
    const val AUTOFILL_ERROR_ALERT_SUBTITLE = "autofill_error_alert_subtitle"
    const val AUTOFILL_ERROR_ACTIONS_BUTTON_CONFIRM = "autofill_bottom_sheet_warning_confirm"
    const val AUTOFILL_ERROR_ACTIONS_BUTTON_TRY_AGAIN = "autofill_bottom_sheet_warning_try_again"
    const val AUTOFILL_ERROR_CONTENT_TITLE_BLOCKING = "autofill_bottom_sheet_blocking_title"
    const val AUTOFILL_ERROR_CONTENT_TITLE_WARNING = "autofill_bottom_sheet_warning_title"
    const val NEW_IBAN_FOOTER_TEXT_HELP = "signup_generic_help_button_title_format"
    /**
     * Chip tags (scan, paste) are named apart from the button tags (next, skip) on the same new
     * IBAN screen.
     */
    const val NEW_IBAN_ACTIONS_CHIP_SCAN = "signup_scan_iban"
    const val NEW_IBAN_ACTIONS_CHIP_PASTE = "signup_iban_past_from_clipboard"
    const val NEW_IBAN_ACTIONS_BUTTON_NEXT = "generic_next"
    const val NEW_IBAN_ACTIONS_BUTTON_SKIP = "generic_skip_for_now"
    const val NEW_IBAN_CONTENT_TITLE = "signupprofile_iban_title_v2"
    const val NEW_IBAN_CONTENT_INPUT_IBAN = "signup_iban_title"
    const val NEW_IBAN_CONTENT_TEXT_LEARN_MORE = "signup_iban_learn_more"
    const val NEW_IBAN_CONTENT_TEXT_MANDATE = "signup_iban_mandate_description"
    const val SATISTAG_TOP_BAR_BUTTON_NOT_NOW = "satistag_top_bar_button_next"
    const val SATISTAG_TOP_BAR_BUTTON_NEXT = "satistag_top_bar_button_next"
    const val SATISTAG_TAG_AVAILABILITY = "satistag_tag_availability"
    const val SATISTAG_TITLE = "satistag_title"
    const val SATISTAG_DESCRIPTION = "satistag_description"
    const val SATISTAG_TEXT_FIELD_LABEL = "satistag_text_field_label"
}
