/*
 * String constants grouped by periodic review screen: confirmation, phone and email editing and
 * confirmation, citizenship, personal details, the intro, a reminder bottom sheet and document
 * upload, plus a shared COMMON group. Names follow the pattern screen, then section (HEADER,
 * CONTENT, ACTIONS), then element. Each value is a snake_case key, and many reuse keys from
 * signup, profile or generic groups rather than periodic review ones. Because these are const val,
 * the strings are inlined into every use site at compile time.
 */
package com.ralvivel.consumer.periodicreview.domain

object PeriodicReviewMaestroTags {

    const val CONFIRMATION_CONTENT_TITLE = "periodic_review_confirmation_page_title"
    const val CONFIRMATION_CONTENT_DESCRIPTION = "periodic_review_confirmation_page_description"

    const val CONFIRMATION_ACTIONS_BUTTON_CLOSE = "generic_close"

    const val EDIT_PHONE_HEADER_TITLE = "periodic_review_edit_phone_title"
    const val EDIT_PHONE_HEADER_DESCRIPTION = "periodic_review_edit_phone_description"

    const val COUNTRY_PHONE_CODE_CONTENT_FIELD_PLACEHOLDER = "country_code_searchbar_placeholder"

    const val EDIT_EMAIL_HEADER_TITLE = "periodic_review_edit_email_title"
    const val EDIT_EMAIL_HEADER_DESCRIPTION = "profile_edit_email_description_cdata"
    const val EDIT_EMAIL_CONTENT_FIELD_PLACEHOLDER = "general_email"

    const val EDIT_CITIZENSHIP_HEADER_TITLE = "periodic_review_edit_citizenship_title"
    const val EDIT_CITIZENSHIP_HEADER_DESCRIPTION = "periodic_review_edit_citizenship_description"

    const val CONFIRM_EMAIL_HEADER_TITLE = "signup_email_confirm_title"
    const val CONFIRM_EMAIL_HEADER_DESCRIPTION = "periodic_review_email_otp_description"
    const val CONFIRM_EMAIL_ACTIONS_BUTTON_RESEND_TIMER = "periodic_reiview_resend_email_otp"
    const val CONFIRM_EMAIL_ACTIONS_BUTTON_OPEN_EMAIL = "signup_email_open_app"
    const val CONFIRM_EMAIL_ACTIONS_BUTTON_NOT_RECEIVED = "signup_email_not_received"

    const val CONFIRM_PHONE_HEADER_TITLE = "signup_phone_verify_title"
    const val CONFIRM_PHONE_HEADER_DESCRIPTION = "periodic_review_phone_otp_description"
    const val CONFIRM_PHONE_ACTIONS_BUTTON_RESEND_TIMER = "periodic_reiview_resend_sms_otp"
    const val CONFIRM_PHONE_ACTIONS_BUTTON_RESEND = "signup_phone_resend"

    const val PERSONAL_DETAILS_HEADER_TITLE = "periodic_review_personal_details_action_title"
    const val PERSONAL_DETAILS_HEADER_DESCRIPTION = "periodic_review_personal_details_description"
    /**
     * Same value as COMMON_BUTTON_CONFIRM, so a lookup by value alone cannot tell which of the two
     * constants was meant.
     */
    const val PERSONAL_DETAILS_ACTIONS_BUTTON_CONFIRM = "generic_confirm"

    const val CONFIRM_YOUR_DETAILS_HEADER_TITLE = "periodic_review_intro_item_title"
    const val CONFIRM_YOUR_DETAILS_HEADER_DESCRIPTION = "periodic_review_intro_item_description"
    const val CONFIRM_YOUR_DETAILS_ACTIONS_BUTTON_REMIND_LATER = "remind_me_later_generic"

    const val REMINDER_BOTTOM_SHEET_TITLE = "periodic_review_set_reminder_title"
    const val REMINDER_BOTTOM_SHEET_DESCRIPTION = "periodic_review_set_reminder_description"
    /**
     * Same value as COMMON_BUTTON_CANCEL; the same ambiguity applies when matching by value.
     */
    const val REMINDER_BOTTOM_SHEET_BUTTON_CANCEL = "generic_cancel"

    const val UPLOAD_DOCUMENT_HEADER_TITLE = "periodic_review_document_action_title"
    const val UPLOAD_DOCUMENT_HEADER_DESCRIPTION = "periodic_review_document_description"

    /**
     * The values here are shared by several screens, so changing one affects every screen that
     * uses that constant.
     */
    const val COMMON_TEXT_NEED_HELP = "signup_generic_help_button_title_format"
    const val COMMON_BUTTON_NEXT = "generic_next"
    const val COMMON_BUTTON_CONFIRM = "generic_confirm"
    const val COMMON_BUTTON_EDIT = "generic_edit"
    const val COMMON_BUTTON_CANCEL = "generic_cancel"
    const val COMMON_BUTTON_HELP = "generic_help"
    const val COMMON_BUTTON_CONTACT_US = "generic_contact_us"
}
