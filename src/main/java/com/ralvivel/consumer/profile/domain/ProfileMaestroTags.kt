package com.ralvivel.consumer.profile.domain

/**
 * String keys, grouped by area of the profile screens, that callers pass wherever a text is looked
 * up by key. The constants hold only the key names and no display text. Since they are const val,
 * each value is copied into the calling code when it is compiled, so changing a value requires
 * rebuilding the code that uses it.
 */
object ProfileMaestroTags {
    // Campaign banner in profile
    const val CAMPAIGN_BANNER_COUNTDOWN_TITLE = "invite_main_title_countdown"
    /**
     * This key and the countdown title above are separate keys for the two ways the campaign
     * banner can be shown.
     */
    const val CAMPAIGN_BANNER_PROMO_TITLE = "invite_banner_title_with_reward_cgm"

    // Notifications Header
    const val NOTIFICATIONS_HEADER_TITLE = "profile_news_title"

    // Notifications Content
    const val NOTIFICATIONS_CONTENT_TEXT_MANAGE = "notifications_center_manage_notifications_title"

    // Help Content
    const val HELP_CONTENT_TEXT_MESSAGE = "top_up_methods_change_message"

    // Help Actions
    const val HELP_ACTIONS_BUTTON_CANCEL = "generic_cancel"
    /**
     * Several groups use shared generic_ keys, such as the cancel key here, so editing one of
     * those texts changes every place that uses it.
     */
    const val HELP_ACTIONS_BUTTON_MESSAGE_US = "support_message_us"
    const val HELP_ACTIONS_BUTTON_ONLINE = "support_online_button_short"

    // Max spend
    const val MAX_SPEND_CONTENT_TEXT = "business_up_max_spend_profile"

    // Export transactions Header
    const val EXPORT_TRANSACTIONS_HEADER_TITLE = "export_transaction_title"

    // Export transactions period
    const val EXPORT_TRANSACTIONS_PERIOD_LABEL = "profile_download_transactions_period"

    // Export transactions period
    const val EXPORT_TRANSACTIONS_PERIOD_TEXT_MONTH = "select_month"
    /**
     * Month, custom dates and year are the three period choices, each with its own key.
     */
    const val EXPORT_TRANSACTIONS_PERIOD_TEXT_CUSTOM = "select_dates"
    const val EXPORT_TRANSACTIONS_PERIOD_TEXT_YEAR = "select_year"
    const val EXPORT_TRANSACTIONS_WARNING_TEXT = "custom_period_max_1_year_warning"

    // Export transactions Format
    const val EXPORT_TRANSACTIONS_FORMAT_LABEL = "profile_download_transactions_format"
    const val EXPORT_TRANSACTIONS_FORMAT_TITLE_EXCEL = "generic_excel_file_type"
    const val EXPORT_TRANSACTIONS_FORMAT_DESCRIPTION_EXCEL = "generic_excel_description"

    // Export transactions Format PDF
    const val EXPORT_TRANSACTIONS_FORMAT_TITLE_PDF = "generic_pdf_file_type"
    const val EXPORT_TRANSACTIONS_FORMAT_DESCRIPTION_PDF = "generic_pdf_description"

    // Export transactions Actions
    const val EXPORT_TRANSACTIONS_ACTIONS_BUTTON_EXPORT = "generic_export"

    // P2N Transaction Content Labels
    const val P2N_TRANSACTION_CONTENT_LABEL_COMMENT = "generic_comment"

    // P2N Transaction Actions Buttons
    const val P2N_TRANSACTION_ACTIONS_BUTTON_SEND_REMINDER = "invites_details_btn_send_reminder"
    /**
     * A different key from the plain send-reminder key above.
     */
    const val P2N_TRANSACTION_ACTIONS_BUTTON_SEND_REMINDER_FORMAT = "pre_activation_payment_send_reminder_format"
    const val P2N_TRANSACTION_ACTIONS_BUTTON_MORE_OPTIONS = "generic_more_options"

    // Gift Card Transaction Content Labels
    const val GIFT_CARD_TRANSACTION_CONTENT_LABEL_VALID_UNTIL = "gift_card_valid_until"
    const val GIFT_CARD_TRANSACTION_CONTENT_LABEL_ACTIVATE_WITHIN = "date_activate_within"

    // Gift Card Transaction Action Buttons
    const val GIFT_CARD_TRANSACTION_ACTIONS_BUTTON_RECEIPT = "generic_receipt"
    const val GIFT_CARD_TRANSACTION_ACTIONS_BUTTON_VIEW_DETAILS = "gift_card_view_details"
    const val GIFT_CARD_TRANSACTION_ACTIONS_BUTTON_SHARE = "generic_share"
    /**
     * This is the last gift card action key, next to the receipt, view details and share keys.
     */
    const val GIFT_CARD_TRANSACTION_ACTIONS_BUTTON_GENERATE = "gift_card_pdf_details_btn_generate"
}
