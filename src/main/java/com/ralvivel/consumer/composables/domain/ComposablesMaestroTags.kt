/*
 * Holds a flat set of compile-time string constants whose values are resource-style keys, grouped
 * by the UI element they name, such as pickers, buttons, header menu items, tags, countdown labels
 * and dialogs. Many constants share one value, such as generic_cancel, so a value alone does not
 * tell which element it belongs to. The object has no state or methods, and callers read the
 * constants directly.
 */
package com.ralvivel.consumer.composables.domain

/**
 * Every member is a const val, so Kotlin inlines each value into the code that reads it, and a
 * changed value only reaches callers once they are recompiled.
 */
object ComposablesMaestroTags {
    /**
     * The date picker's confirm and cancel reuse the generic_confirm and generic_cancel values
     * that the month-year, year and custom-dates pickers below also use.
     */
    const val DATE_PICKER_BUTTON_CONFIRM = "generic_confirm"
    const val DATE_PICKER_BUTTON_CANCEL = "generic_cancel"
    const val DATE_PICKER_FROM = "generic_key_from"
    const val DATE_PICKER_TO = "generic_key_to"
    const val MONTH_YEAR_PICKER_TITLE = "select_month"
    const val MONTH_YEAR_PICKER_SUBTITLE = "select_month_subtitle"
    const val MONTH_YEAR_PICKER_CONFIRM = "generic_confirm"
    const val MONTH_YEAR_PICKER_CANCEL = "generic_cancel"
    const val YEAR_PICKER_TITLE = "select_year"
    const val YEAR_PICKER_SUBTITLE = "select_year_subtitle"
    const val YEAR_PICKER_CONFIRM = "generic_confirm"
    const val YEAR_PICKER_CANCEL = "generic_cancel"
    const val CUSTOM_DATES_TITLE = "custom_period_time"
    const val CUSTOM_DATES_SUBTITLE = "custom_period_time_subtitle"
    const val CUSTOM_DATES_CONFIRM = "generic_confirm"
    const val CUSTOM_DATES_CANCEL = "generic_cancel"
    const val NETWORK_STATUS_MESSAGE = "error_io_no_connection"
    const val BUTTON_INFO = "generic_info"
    const val BUTTON_SKIP = "generic_skip"
    const val DIVIDER_TEXT_OR = "generic_or"
    const val PHONE_FIELD_PLACEHOLDER = "generic_phone_number"
    const val COUNTRY_DROPDOWN_LABEL = "signup_birth_nazionality_hint"
    const val SEARCH_FIELD_PLACEHOLDER = "generic_search"
    const val SEARCH_ACTIONS_BUTTON_CANCEL = "generic_cancel"
    const val BUTTON_PRINT = "button_print_title"
    const val BUTTON_QR_CODE = "shortcut_qr_title"
    const val BUTTON_SHARE_FORMAT = "social_share_on_title"
    const val HEADER_MENU_ITEM_BALANCE = "main_balance_label_text"
    const val HEADER_MENU_ITEM_BENEFITS = "welfare_fringe_title"
    const val HEADER_MENU_ITEM_MEAL_VOUCHERS = "meal_vouchers_title"
    const val HEADER_MENU_ITEM_SAVINGS = "services_saving_title"
    const val HEADER_MENU_ITEM_DOCUMENTS = "plans_documents_title"
    const val HEADER_MENU_ITEM_SETTINGS = "generic_settings"
    const val LOCATION_PERMISSION_TITLE = "location_permission_text_title_v2"
    const val LOCATION_PERMISSION_MESSAGE_REQUIRED = "location_permission_required_message"
    const val LOCATION_PERMISSION_MESSAGE = "location_permission_text_message"
    const val LOCATION_PERMISSION_BUTTON = "location_permission_text_button"
    const val LOCATION_PERMISSION_BUTTON_SETTINGS = "generic_go_to_settings"
    /**
     * These three values match the string resource names that ImagePickerDropdown uses for its
     * CAMERA, GALLERY and ICON items, in that order.
     */
    const val IMAGE_PICKER_OPTION_CAMERA = "generic_take_a_picture"
    const val IMAGE_PICKER_OPTION_GALLERY = "generic_open_gallery"
    const val IMAGE_PICKER_OPTION_ICON = "icon_builder_title"
    /**
     * The transaction tags and the beneficiary tags further down carry identical values, so
     * canceled, scheduled and confirmed map to the same three keys in both groups.
     */
    const val TRANSACTION_TAG_CANCELED = "generic_canceled"
    const val TRANSACTION_TAG_SCHEDULED = "generic_scheduled"
    const val TRANSACTION_TAG_CONFIRMED = "payment_state_confirmed"
    const val TRANSACTION_GROUPED_LABEL = "investment_details_multiple_operations_title"
    const val TRANSACTION_BALANCE_LABEL = "profile_transaction_single_balance"
    const val EXPIRED_TAG = "gift_cards_expired"
    const val BENEFICIARY_TAG_CANCELED = "generic_canceled"
    const val BENEFICIARY_TAG_SCHEDULED = "generic_scheduled"
    const val BENEFICIARY_TAG_CONFIRMED = "payment_state_confirmed"
    const val EXPIRATION_DAYS_LEFT = "gift_cards_days_left"
    const val EXPIRATION_MONTHS_LEFT = "gift_cards_months_left"
    /**
     * Each of the five cashback campaign kinds has its own key, and no other constant shares any
     * of these values.
     */
    const val CASHBACK_TAG_CLASSIC = "cashback_campaign_classic"
    const val CASHBACK_TAG_FIRST = "cashback_campaign_first"
    const val CASHBACK_TAG_HOURLY = "cashback_campaign_hourly"
    const val CASHBACK_TAG_INCREMENTAL = "cashback_campaign_incremental"
    const val CASHBACK_TAG_MIN_AMOUNT = "cashback_campaign_min_amount"
    const val CONTACT_US_TEXT = "signup_generic_help_button_title_format"
    const val EMPTY_LIST_BUTTON_CREATE = "saving_intro_create_button"
    const val QR_OFFLINE_BUTTON_RETRY = "generic_retry"
    const val COUNTDOWN_LABEL_DAYS = "generic_key_days"
    const val COUNTDOWN_LABEL_HOURS = "generic_key_hours"
    const val COUNTDOWN_LABEL_MINUTES = "generic_key_minutes"
    const val COUNTDOWN_LABEL_SECONDS = "generic_key_seconds"
    const val DAY_PICKER_LAST_DAY = "saving_scheduled_plan_frequency_last_day"
    /**
     * The upload-document camera and cancel keys match the image picker and generic cancel values,
     * but the gallery key here is flexben_open_gallery, not the generic_open_gallery used by
     * IMAGE_PICKER_OPTION_GALLERY.
     */
    const val UPLOAD_DOCUMENT_CAMERA = "generic_take_a_picture"
    const val UPLOAD_DOCUMENT_GALLERY = "flexben_open_gallery"
    const val UPLOAD_DOCUMENT_FILE = "generic_choose_file"
    const val UPLOAD_DOCUMENT_CANCEL = "generic_cancel"
    const val BUTTON_MORE_OPTIONS = "group_collections_more_options"
    const val BUTTON_ADD_ITEM = "generic_add_item"
    /**
     * The four alert dialog values are their constant names in lower case, and no other constant
     * shares them.
     */
    const val ALERT_DIALOG_TITLE = "alert_dialog_title"
    const val ALERT_DIALOG_DESCRIPTION = "alert_dialog_description"
    const val ALERT_DIALOG_DISMISS_BUTTON = "alert_dialog_dismiss_button"
    const val ALERT_DIALOG_CONFIRM_BUTTON = "alert_dialog_confirm_button"

    /**
     * Personal IBAN keys use two prefixes: pi_ for the title, footer and activate button, and
     * personal_iban_bs_ for the numbered feature texts.
     */
    const val PERSONAL_IBAN_TITLE = "pi_activate_your_iban"
    const val PERSONAL_IBAN_FEATURE_1_TITLE = "personal_iban_bs_title_1"
    const val PERSONAL_IBAN_FEATURE_2_TITLE = "personal_iban_bs_title_2"
    const val PERSONAL_IBAN_FEATURE_3_TITLE = "personal_iban_bs_title_3"
    const val PERSONAL_IBAN_FEATURE_1_DESCRIPTION = "personal_iban_bs_description_1"
    const val PERSONAL_IBAN_FEATURE_2_DESCRIPTION = "personal_iban_bs_description_2"
    const val PERSONAL_IBAN_FOOTER = "pi_bs_footer"

    /**
     * Cancel here reuses the same generic_cancel value as the pickers and search actions.
     */
    const val PERSONAL_IBAN_BUTTON_ACTIVATE = "pi_bs_button"
    const val PERSONAL_IBAN_BUTTON_CANCEL = "generic_cancel"
    const val PERSONAL_IBAN_COMING_SOON = "generic_coming_soon"
    const val SUGGESTION_LOYALTY_TITLE = "loyalty_line_title_3"
    const val SUGGESTION_LOYALTY_SUBTITLE = "loyalty_line_subtitle_3"

    /**
     * These are the empty-state texts for the plans list, and the create button for an empty list
     * is EMPTY_LIST_BUTTON_CREATE above.
     */
    const val EMPTY_LIST_TITLE_PLANS = "saving_plans_empty_title"
    const val EMPTY_LIST_MESSAGE_PLANS = "saving_plans_empty_message"
}
