/*
 * Holds compile-time string constants in one object, with no logic, no state and no required call
 * order. Each name starts with a group prefix, then an area word such as HEADER, CONTENT, DIALOG,
 * ROW or ITEM, then the element kind and a detail. Each value is a lowercase snake_case string.
 * Many values are shared by several names, so a value on its own cannot tell which constant
 * produced it. Because every member is const val, Kotlin inlines the string into each caller at
 * compile time rather than reading this object at run time.
 */
package com.ralvivel.consumer.settings.domain

/**
 * The object's only members are const val declarations, so it has no instance state and nothing to
 * initialise. Names are kept in ascending character order across the whole object. To keep that
 * order, a new constant goes where its full name sorts, which may not be the end of its group.
 */
object SettingsMaestroTags {
    /**
     * The ADD_IBAN names run through ACTIONS, CONTENT and FOOTER in that sorted order. This value
     * is a shared generic string rather than one scoped to the group.
     */
    const val ADD_IBAN_ACTIONS_BUTTON_NEXT = "generic_next"
    const val ADD_IBAN_ACTIONS_CHIP_PASTE = "signup_iban_past_from_clipboard"
    const val ADD_IBAN_ACTIONS_CHIP_SCAN = "signup_scan_iban"

    const val ADD_IBAN_CONTENT_INPUT_IBAN = "signup_iban_title"
    const val ADD_IBAN_CONTENT_TEXT_LEARN_MORE = "signup_iban_learn_more"
    const val ADD_IBAN_CONTENT_TEXT_MANDATE = "signup_iban_mandate_description"
    const val ADD_IBAN_CONTENT_TITLE = "signupprofile_iban_title_v2"

    const val ADD_IBAN_FOOTER_TEXT_HELP = "signup_generic_help_button_title_format"
    /**
     * APP_SETTINGS_HEADER_TITLE holds the same value as SETTINGS_SETTINGS_ROW_APP_SETTINGS further
     * down. The constants are independent, so editing one value does not update the other.
     */
    const val APP_SETTINGS_HEADER_TITLE = "settings_app_settings_title"
    const val APP_SETTINGS_ROW_LANGUAGE = "settings_language_title"

    const val APP_SETTINGS_ROW_REVIEW = "settings_ralvivel_review"
    const val APP_SETTINGS_ROW_THEME = "settings_theme"
    /**
     * The three OPTION names sort by suffix in plain character order, which puts 1DAY before 1MIN
     * and both before FEW. AUTO_LOCK_DIALOG_TITLE holds the same value as
     * SECURITY_SETTINGS_ROW_AUTO_LOCK.
     */
    const val AUTO_LOCK_DIALOG_OPTION_1DAY = "pref_autolock_in_1day"
    const val AUTO_LOCK_DIALOG_OPTION_1MIN = "pref_autolock_in_1min"
    const val AUTO_LOCK_DIALOG_OPTION_FEW = "pref_autolock_in_few"
    const val AUTO_LOCK_DIALOG_TITLE = "pref_title_autolock"

    /**
     * In the BNPL_SETTINGS group, CONTENT_TITLE_WALLET shares its value with
     * PAYMENT_SETTINGS_ROW_BNPL_WALLET. The DIALOG and HEADER_BUTTON names reuse generic cancel,
     * confirm, error-title and info strings that other groups also hold.
     */
    const val BNPL_SETTINGS_CONTENT_TEXT_BALANCE = "balance_title"
    const val BNPL_SETTINGS_CONTENT_TEXT_BODY = "bnpl_wallet_settings_message_body"
    const val BNPL_SETTINGS_CONTENT_TEXT_DESCRIPTION = "bnpl_wallet_settings_message_description"
    const val BNPL_SETTINGS_CONTENT_TEXT_FOOTER = "bnpl_wallet_footer_info"
    const val BNPL_SETTINGS_CONTENT_TITLE_WALLET = "settings_bnpl_wallet_title"
    /**
     * generic_cancel is the value of four constants: this one, IBAN_DIALOG_BUTTON_CANCEL,
     * PHOTO_PICKER_BUTTON_CANCEL and PROMOTIONAL_NOTIFICATIONS_DIALOG_BUTTON_CANCEL.
     * generic_confirm is the value of three. Changing one of them splits it from the others.
     */
    const val BNPL_SETTINGS_DIALOG_BUTTON_CANCEL = "generic_cancel"
    const val BNPL_SETTINGS_DIALOG_BUTTON_CONFIRM = "generic_confirm"
    const val BNPL_SETTINGS_DIALOG_TEXT_CHANGE_IBAN = "bnpl_change_iban_alert_message"
    /**
     * error_generic_title is also the value of IBAN_DIALOG_TITLE_ERROR,
     * PERSONAL_INFO_DIALOG_TITLE_ERROR and SETTINGS_DIALOG_TITLE_ERROR.
     */
    const val BNPL_SETTINGS_DIALOG_TITLE_ERROR = "error_generic_title"
    const val BNPL_SETTINGS_HEADER_BUTTON_INFO = "generic_info"
    const val BNPL_SETTINGS_HEADER_TITLE = "settings_primary_wallet_title_v2"
    const val DOCUMENTS_AVERAGE_EMPTY_TEXT = "settings_document_average_annual_balance_empty_message"

    /**
     * Three constants hold this value: DOCUMENTS_AVERAGE_EMPTY_TITLE, DOCUMENTS_LIST_ROW_AVERAGE
     * and DOCUMENTS_TITLE_AVERAGE. In the same way, DOCUMENTS_LIST_ROW_INVEST and
     * DOCUMENTS_TITLE_INVEST share one value.
     */
    const val DOCUMENTS_AVERAGE_EMPTY_TITLE = "settings_document_average_annual_balance"

    const val DOCUMENTS_AVERAGE_LIST_TITLE = "settings_document_average_annual_balance_title"
    const val DOCUMENTS_AVERAGE_TEXT_RALVIVEL = "generic_ralvivel"
    /**
     * DOCUMENTS_HEADER_TITLE shares plans_documents_title with SETTINGS_ACCOUNT_ROW_DOCUMENTS.
     */
    const val DOCUMENTS_HEADER_TITLE = "plans_documents_title"
    const val DOCUMENTS_INVEST_EMPTY_TEXT = "settings_document_invest_empty_message"

    const val DOCUMENTS_INVEST_EMPTY_TITLE = "settings_document_invest_empty_title"

    const val DOCUMENTS_INVEST_LIST_TITLE = "settings_document_average_annual_balance_title"
    const val DOCUMENTS_INVEST_TEXT_RALVIVEL_INVEST = "generic_ralvivel_invest"
    const val DOCUMENTS_LIST_ROW_AVERAGE = "settings_document_average_annual_balance"

    const val DOCUMENTS_LIST_ROW_INVEST = "settings_document_invest_balance"
    const val DOCUMENTS_LIST_ROW_TRANSPARENCY = "transparency_activity_title"
    const val DOCUMENTS_TITLE_AVERAGE = "settings_document_average_annual_balance"
    const val DOCUMENTS_TITLE_INVEST = "settings_document_invest_balance"
    /**
     * DOCUMENT_YEAR sorts after every DOCUMENTS_ name because the underscore comes after the
     * letter S in character order.
     */
    const val DOCUMENT_YEAR_BUTTON_PDF = "generic_pdf_file_type"
    /**
     * In the EDIT_SATISTAG, MY_CODE and SATISTAG_PRIVACY_SETTINGS groups, each value is its
     * constant name in lowercase. In the other groups, values differ from their names.
     */
    const val EDIT_SATISTAG_CONFIRM_BUTTON = "edit_satistag_confirm_button"
    const val EDIT_SATISTAG_DESCRIPTION = "edit_satistag_description"
    const val EDIT_SATISTAG_TEXT_FIELD = "edit_satistag_text_field"
    const val EDIT_SATISTAG_TITLE = "edit_satistag_title"
    const val EDIT_SATISTAG_VALIDATION_MESSAGE = "edit_satistag_validation_message"

    /**
     * IBAN_HEADER_TITLE in this group shares settings_banks_topup_title with
     * SETTINGS_PAYMENTS_ROW_BANKS.
     */
    const val IBAN_CONTENT_TEXT_ADD_DESC = "pi_add_your_bank_description"
    const val IBAN_CONTENT_TEXT_DESCRIPTION = "pi_bank_top_ups_description"
    const val IBAN_CONTENT_TITLE_ADD = "pi_add_your_bank_account"
    const val IBAN_DIALOG_BUTTON_CANCEL = "generic_cancel"
    const val IBAN_DIALOG_BUTTON_CONFIRM = "generic_confirm"
    const val IBAN_DIALOG_TEXT_REMOVE_ACTIVE = "multi_iban_remove_active_iban_warning_alert_message"
    const val IBAN_DIALOG_TITLE_ERROR = "error_generic_title"
    const val IBAN_DIALOG_TITLE_REMOVE_WARNING = "remove_iban_dialog_title_warning"
    const val IBAN_HEADER_TITLE = "settings_banks_topup_title"
    /**
     * The ITEM names split into BUTTON entries and STATUS entries. VERIFICATION_FAILED and
     * VERIFICATION_FAILED_LABEL are separate constants with different values, so code choosing
     * between them gets distinct strings.
     */
    const val IBAN_ITEM_BUTTON_SIGN = "profile_sign_button"
    const val IBAN_ITEM_BUTTON_SIGN_MANDATE = "multi_iban_sign_mandate_button_title"
    const val IBAN_ITEM_BUTTON_VERIFY = "multi_iban_verify_button_title"
    const val IBAN_ITEM_STATUS_ACTION_REQUIRED = "generic_action_required"
    const val IBAN_ITEM_STATUS_SELECTED = "pi_iban_selected"
    const val IBAN_ITEM_STATUS_VERIFICATION_FAILED = "pi_iban_verification_failed"

    const val IBAN_ITEM_STATUS_VERIFICATION_FAILED_LABEL = "multi_iban_verification_failed_label_v2"
    const val IBAN_ITEM_STATUS_VERIFICATION_PROGRESS = "pi_iban_verfication_in_progress"
    const val MY_CODE_CLOSE = "my_code_close"
    const val MY_CODE_GENERIC_SHARE = "my_code_generic_share"
    const val MY_CODE_SATISTAG_EDIT = "my_code_satistag_edit"
    const val MY_CODE_SATISTAG_TAG = "my_code_satistag_tag"
    const val MY_CODE_SHARE_CUSTOM_AMOUNT = "my_code_share_custom_amount"
    const val MY_CODE_TITLE = "my_code_title"
    /**
     * PAYMENT_SETTINGS, with singular PAYMENT, is a separate group from SETTINGS_PAYMENTS further
     * down. Its ROW names sort between MY_CODE and PERSONAL_IBAN.
     */
    const val PAYMENT_SETTINGS_HEADER_TITLE = "settings_payments_section"
    const val PAYMENT_SETTINGS_ROW_BNPL_WALLET = "settings_bnpl_wallet_title"
    const val PAYMENT_SETTINGS_ROW_BNPL_WALLET_DESC = "primary_wallet_header_title"

    const val PAYMENT_SETTINGS_ROW_INSUFFICIENT_DESC_NO_FEE = "settings_payment_insufficient_availability_description_no_fee"

    const val PAYMENT_SETTINGS_ROW_INSUFFICIENT_TITLE = "settings_payment_insufficient_availability_title"

    const val PAYMENT_SETTINGS_ROW_INSUFFICIENT_TITLE_NO_FEE = "settings_payment_insufficient_availability_title_no_fee"

    const val PAYMENT_SETTINGS_ROW_PRIMARY_WALLET = "settings_primary_wallet_title"
    /**
     * The numbered PERSONAL_IBAN_ACTIONS TEXT and TITLE names pair by suffix, 1 to 3. The
     * unnumbered TITLE sorts between the TEXT names and the numbered TITLE names.
     */
    const val PERSONAL_IBAN_ACTIONS_TEXT_1 = "pi_home_what_message_1"

    const val PERSONAL_IBAN_ACTIONS_TEXT_2 = "pi_home_what_message_2"
    const val PERSONAL_IBAN_ACTIONS_TEXT_3 = "pi_home_what_message_3"

    const val PERSONAL_IBAN_ACTIONS_TITLE = "pi_home_what_title"
    const val PERSONAL_IBAN_ACTIONS_TITLE_1 = "pi_home_what_title_1"
    const val PERSONAL_IBAN_ACTIONS_TITLE_2 = "pi_home_what_title_2"
    const val PERSONAL_IBAN_ACTIONS_TITLE_3 = "pi_home_what_title_3"
    const val PERSONAL_IBAN_COMING_SOON_TEXT_1 = "pi_home_coming_soon_1"
    const val PERSONAL_IBAN_COMING_SOON_TEXT_2 = "pi_home_coming_soon_2"
    const val PERSONAL_IBAN_COMING_SOON_TITLE = "generic_coming_soon"
    const val PERSONAL_IBAN_FOOTER_TEXT_TERMS = "pi_details_terms_and_conditions"
    /**
     * This holds generic_info, the same value as BNPL_SETTINGS_HEADER_BUTTON_INFO.
     */
    const val PERSONAL_IBAN_HEADER_BUTTON_INFO = "generic_info"
    const val PERSONAL_IBAN_HEADER_BUTTON_SHARE = "pi_share_iban"
    const val PERSONAL_IBAN_HEADER_TEXT_PENDING = "pi_iban_pending"
    /**
     * PERSONAL_IBAN_HEADER_TEXT_YOUR_IBAN and SETTINGS_ACCOUNT_ROW_PERSONAL_IBAN share
     * pi_your_iban.
     */
    const val PERSONAL_IBAN_HEADER_TEXT_YOUR_IBAN = "pi_your_iban"
    const val PERSONAL_IBAN_HEADER_TITLE = "pi_home_title"
    const val PERSONAL_IBAN_INFO_BUTTON_SHARE_ALL = "generic_share_all"
    const val PERSONAL_IBAN_INFO_LABEL_BENEFICIARY = "pi_home_beneficiary_name"
    const val PERSONAL_IBAN_INFO_LABEL_BIC = "pi_home_bic"
    const val PERSONAL_IBAN_INFO_LABEL_IBAN = "generic_iban"
    const val PERSONAL_IBAN_INFO_LABEL_INSTITUTION = "pi_home_institution"
    /**
     * PERSONAL_IBAN_INFO_TEXT_COPY and PERSONAL_INFO_BUTTON_COPY both name a copy element but hold
     * different values, so swapping one for the other changes the string a caller gets.
     */
    const val PERSONAL_IBAN_INFO_TEXT_COPY = "pi_generic_copy"
    const val PERSONAL_INFO_BUTTON_COPY = "generic_copy"
    const val PERSONAL_INFO_DIALOG_TEXT_PICTURE_ERROR = "settings_profile_picture_error_message"

    const val PERSONAL_INFO_DIALOG_TITLE_ERROR = "error_generic_title"
    /**
     * This value is also held by SETTINGS_SETTINGS_ROW_PERSONAL_INFO.
     */
    const val PERSONAL_INFO_HEADER_TITLE = "settings_personal_info_title"
    const val PERSONAL_INFO_ROW_ADDRESS = "signup_address_street"
    const val PERSONAL_INFO_ROW_EMAIL = "settings_acount_email_title"
    const val PERSONAL_INFO_ROW_PHONE = "store_contact_phone_field"
    const val PERSONAL_INFO_ROW_PICTURE = "settings_profile_picture"
    const val PERSONAL_INFO_ROW_PROMO_CODE = "generic_matched_promo"
    const val PHOTO_PICKER_BUTTON_CAMERA = "generic_take_a_picture"
    const val PHOTO_PICKER_BUTTON_CANCEL = "generic_cancel"
    const val PHOTO_PICKER_BUTTON_GALLERY = "generic_open_gallery"
    const val PHOTO_PICKER_TITLE = "change_profile_picture"
    /**
     * The PROMOTIONAL_NOTIFICATIONS group covers content, dialog, disclaimer, educational, header,
     * promotional and toggle names. Its DIALOG buttons reuse generic_cancel and generic_confirm.
     * Its HEADER_TITLE value differs from SETTINGS_SETTINGS_ROW_NOTIFICATIONS.
     */
    const val PROMOTIONAL_NOTIFICATIONS_CONTENT_TITLE = "profile_settings_notifications_title"
    const val PROMOTIONAL_NOTIFICATIONS_DIALOG_BUTTON_CANCEL = "generic_cancel"
    const val PROMOTIONAL_NOTIFICATIONS_DIALOG_BUTTON_CONFIRM = "generic_confirm"
    const val PROMOTIONAL_NOTIFICATIONS_DIALOG_TITLE = "generic_are_you_sure"

    const val PROMOTIONAL_NOTIFICATIONS_DISCLAIMER_TEXT = "profile_settings_notifications_disclaimer"

    const val PROMOTIONAL_NOTIFICATIONS_EDUCATIONAL_TEXT = "profile_settings_notifications_educational_detail"

    const val PROMOTIONAL_NOTIFICATIONS_EDUCATIONAL_TITLE = "profile_settings_notifications_educational_title"
    const val PROMOTIONAL_NOTIFICATIONS_HEADER_BUTTON_SAVE = "generic_save"
    const val PROMOTIONAL_NOTIFICATIONS_HEADER_TITLE = "settings_notifications_title"

    const val PROMOTIONAL_NOTIFICATIONS_PROMOTIONAL_TEXT = "profile_settings_notifications_promotional_detail_v2"

    const val PROMOTIONAL_NOTIFICATIONS_PROMOTIONAL_TITLE = "profile_settings_notifications_promotional_title"
    const val PROMOTIONAL_NOTIFICATIONS_TOGGLE_EMAIL = "general_email"
    const val PROMOTIONAL_NOTIFICATIONS_TOGGLE_PUSH = "general_push"

    const val SATISTAG_PRIVACY_SETTINGS_DISCOVERABLE_SUBTITLE =
        "satistag_privacy_settings_discoverable_subtitle"

    const val SATISTAG_PRIVACY_SETTINGS_DISCOVERABLE_TITLE =
        "satistag_privacy_settings_discoverable_title"

    const val SATISTAG_PRIVACY_SETTINGS_DISCOVERABLE_TOGGLE =
        "satistag_privacy_settings_discoverable_toggle"

    const val SATISTAG_PRIVACY_SETTINGS_EDIT_SUBTITLE =
        "satistag_privacy_settings_edit_subtitle"

    const val SATISTAG_PRIVACY_SETTINGS_EDIT_TITLE =
        "satistag_privacy_settings_edit_title"

    /**
     * SECURITY_SETTINGS_HEADER_TITLE matches SETTINGS_SETTINGS_ROW_SECURITY.
     * SECURITY_SETTINGS_ROW_AUTO_LOCK matches AUTO_LOCK_DIALOG_TITLE.
     */
    const val SECURITY_SETTINGS_HEADER_TITLE = "settings_security_title"
    const val SECURITY_SETTINGS_ROW_AUTO_LOCK = "pref_title_autolock"
    const val SECURITY_SETTINGS_ROW_CHANGE_PIN = "pref_title_change_pin"
    const val SECURITY_SETTINGS_ROW_FINGERPRINT = "pref_title_fingerprint_unlock"
    /**
     * The three SEPA_MANDATES_ITEM_STATUS names, for pending, revoked and signed, each hold a
     * distinct value.
     */
    const val SEPA_MANDATES_HEADER_TITLE = "view_sepa_mandates_appbar_title"
    const val SEPA_MANDATES_ITEM_STATUS_PENDING = "label_sepa_mandate_status_pending"

    const val SEPA_MANDATES_ITEM_STATUS_REVOKED = "label_sepa_mandate_status_revoked"

    const val SEPA_MANDATES_ITEM_STATUS_SIGNED = "label_sepa_mandate_status_signed"

    const val SEPA_MANDATES_ITEM_TITLE = "view_sepa_mandate_item_title"
    /**
     * The SETTINGS_ names are subdivided by their second word: ACCOUNT, ACTIONS, CONTACT, DIALOG,
     * HEADER, NEWS, PAYMENTS, RALVIVEL_PLUS, SETTINGS and SNACKBAR, in that sorted order. Several
     * of their rows repeat values already held by other groups' header or title names.
     */
    const val SETTINGS_ACCOUNT_ROW_DOCUMENTS = "plans_documents_title"
    const val SETTINGS_ACCOUNT_ROW_DOCUMENTS_DESC = "settings_documents_desc"
    const val SETTINGS_ACCOUNT_ROW_PERSONAL_IBAN = "pi_your_iban"

    const val SETTINGS_ACCOUNT_ROW_PERSONAL_IBAN_BUTTON = "pi_settings_activate_iban"

    const val SETTINGS_ACCOUNT_ROW_PERSONAL_IBAN_DESC = "pi_your_iban_description"
    const val SETTINGS_ACCOUNT_ROW_PROMO = "settings_promo_title"
    const val SETTINGS_ACCOUNT_ROW_PROMO_DESC = "settings_promo_desc"
    const val SETTINGS_ACCOUNT_ROW_WELFARE = "store_detail_widget_welfare_title"
    const val SETTINGS_ACCOUNT_ROW_WELFARE_DESC = "settings_welfare_desc"
    const val SETTINGS_ACCOUNT_TITLE = "settings_account_details"
    const val SETTINGS_ACTIONS_BUTTON_DELETE = "settings_delete_account"
    const val SETTINGS_ACTIONS_BUTTON_LOGOUT = "pref_title_logout"
    const val SETTINGS_ACTIONS_TEXT_LOGOUT_MSG = "pref_logout_msg_cdata"

    const val SETTINGS_CONTACT_CHIP_NEW = "settings_new_chip_label"
    const val SETTINGS_CONTACT_ROW_ASSISTANCE = "support_online_button_short"

    const val SETTINGS_CONTACT_ROW_SEND_MESSAGE = "settings_send_message"

    /**
     * SEND_MESSAGE and SEND_MESSAGE_V2 both exist with distinct values, so a caller gets one
     * string or the other by choosing its name.
     */
    const val SETTINGS_CONTACT_ROW_SEND_MESSAGE_V2 = "settings_send_message_v2"
    const val SETTINGS_CONTACT_ROW_SUPPORT = "profile_contact_support_action_title"
    const val SETTINGS_CONTACT_TITLE = "support_email_button_title"
    const val SETTINGS_DIALOG_TEXT_ACCOUNT_NOT_VERIFIED =
        "settings_profile_picture_error_message"

    const val SETTINGS_DIALOG_TITLE_ERROR = "error_generic_title"
    const val SETTINGS_HEADER_TEXT_MY_CODE = "settings_my_qr_code"
    const val SETTINGS_NEWS_BUTTON_SEE_ALL = "benefits_section_see_all"
    const val SETTINGS_NEWS_TITLE = "context_menu_news_title"
    /**
     * Most SETTINGS_PAYMENTS rows come as a title name followed by a _DESC name with its own
     * value. BUDGET has no _DESC partner.
     */
    const val SETTINGS_PAYMENTS_ROW_BANKS = "settings_banks_topup_title"
    const val SETTINGS_PAYMENTS_ROW_BANKS_DESC = "settings_banks_topup_desc"
    const val SETTINGS_PAYMENTS_ROW_BUDGET = "generic_budget"
    const val SETTINGS_PAYMENTS_ROW_CARDS = "settings_cards_title"
    const val SETTINGS_PAYMENTS_ROW_CARDS_DESC = "settings_cards_desc"
    const val SETTINGS_PAYMENTS_ROW_CASHBACK = "profile_liquidity_cell_title"
    const val SETTINGS_PAYMENTS_ROW_CASHBACK_DESC = "settings_cashback_options_description"
    const val SETTINGS_PAYMENTS_ROW_SCHEDULED = "settings_scheduled_payments_title"
    const val SETTINGS_PAYMENTS_ROW_SCHEDULED_DESC = "settings_scheduled_payments_desc"
    const val SETTINGS_PAYMENTS_ROW_SETTINGS = "settings_payment_settings_title"
    const val SETTINGS_PAYMENTS_ROW_SETTINGS_DESC = "settings_payment_settings_desc"
    const val SETTINGS_PAYMENTS_ROW_WELFARE_LINK = "settings_welfare_link_title"
    const val SETTINGS_PAYMENTS_ROW_WELFARE_LINK_DESC = "settings_welfare_link_desc"
    const val SETTINGS_PAYMENTS_TITLE = "settings_payments_topups_title"
    const val SETTINGS_RALVIVEL_PLUS_BUTTON_MY_PLAN = "ralvivel_plus_my_plan"
    const val SETTINGS_RALVIVEL_PLUS_BUTTON_UPGRADE = "ralvivel_plus_upgrade_to_plus"

    /**
     * Three of these SETTINGS_SETTINGS row values match header titles elsewhere: APP_SETTINGS,
     * PERSONAL_INFO and SECURITY. The NOTIFICATIONS row holds generic_notifications, which differs
     * from the PROMOTIONAL_NOTIFICATIONS header value.
     */
    const val SETTINGS_SETTINGS_ROW_APP_SETTINGS = "settings_app_settings_title"
    const val SETTINGS_SETTINGS_ROW_APP_SETTINGS_DESC = "settings_app_settings_desc"
    const val SETTINGS_SETTINGS_ROW_NOTIFICATIONS = "generic_notifications"
    const val SETTINGS_SETTINGS_ROW_NOTIFICATIONS_DESC = "settings_notifications_desc"
    const val SETTINGS_SETTINGS_ROW_PERSONAL_INFO = "settings_personal_info_title"
    const val SETTINGS_SETTINGS_ROW_PERSONAL_INFO_DESC = "settings_personal_info_desc"
    const val SETTINGS_SETTINGS_ROW_SECURITY = "settings_security_title"
    const val SETTINGS_SETTINGS_ROW_SECURITY_DESC = "settings_security_desc"
    const val SETTINGS_SETTINGS_TITLE = "context_menu_settings_title"
    /**
     * The SNACKBAR names close the object because SNACKBAR is the last SETTINGS_ second word in
     * sort order.
     */
    const val SETTINGS_SNACKBAR_TEXT_IBAN_PENDING = "pi_settings_not_eligible"
    const val SETTINGS_SNACKBAR_TEXT_NOTIFICATIONS_WAIT = "settings_notifications_wait_update_message"
}
