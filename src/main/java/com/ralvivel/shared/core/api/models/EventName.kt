/*
 * Gathers event name strings as compile-time constants in one Kotlin object, so callers write a
 * name such as EventName.PAY instead of repeating the literal. Each member is a const val, which
 * Kotlin inlines into every call site at compile time. A changed value therefore reaches callers
 * only after they are recompiled, and no instance of the object is needed to read it. Most values
 * are lower-case snake_case strings that echo the constant name, but several differ in wording,
 * case or spacing, and one string is held by two constants. The comments below point these out,
 * because any matching is done on the string and not on the name.
 */
package com.ralvivel.shared.core.api.models

/**
 * The object declares only constants, with no functions or state, so adding an event is a single
 * new const val. Lookups by value compare string content, so two constants holding equal strings
 * cannot be told apart once inlined.
 */
object EventName {
    /**
     * The name writes CONTACTUS as one word while the value splits it as contact_us, so a text
     * search for the string will not find the constant name.
     */
    const val HELP_CONTACTUS = "help_contact_us"
    const val HELP_CATEGORIES = "help_categories"
    const val PIN_LOST = "pin_lost"
    const val ACCOUNTS_CARD = "accounts_card"
    const val CLICK_MANAGE_REQUEST_NOTIFICATION = "click_manage_request_notification"
    const val CLICK_PENDING_REQUESTS_NOTIFICATION = "click_pending_requests_notification"
    /**
     * Each HOTP_ constant here, through HOTP_CLOSE_TUTORIAL, holds a value starting with hotp_, so
     * name and value prefixes line up for this group.
     */
    const val HOTP_INSERT_MANUALLY_PLUS_KEYPAD = "hotp_insert_manually_plus_keypad"
    const val HOTP_BACK_TO_PIN = "hotp_back_to_pin"
    const val HOTP_SHOW_TO_PAY = "hotp_show_to_pay"
    const val HOTP_PAY_OFFLINE = "hotp_pay_offline"
    const val HOTP_CLOSE_TUTORIAL = "hotp_close_tutorial"
    /**
     * The value is wrapped onto the next line only for line length. It is a single literal with no
     * concatenation, so the value is exactly the text shown.
     */
    const val INVITATION_CONTENT_SELECTOR_INVITE_STORES_TAPPED =
        "invitation_content_selector_invite_stores_tapped"
    const val INVITATION_CONTENT_SELECTOR_INVITE_FRIENDS_TAPPED =
        "invitation_content_selector_invite_friends_tapped"
    const val HOME_CARD_VIEWED = "home_card_viewed"
    const val HOME_CARD_TAPPED = "home_card_tapped"
    const val HOME_CARD_CHIP = "home_card_chip"
    /**
     * The MARKETING_PREFERENCES_ names spell the word out in full, while their values use the
     * shorter marketing_prefs_ form. Anything matching on the string must therefore use prefs, not
     * preferences.
     */
    const val MARKETING_PREFERENCES_PERMISSION_GIVEN = "marketing_prefs_permission_given"
    const val MARKETING_PREFERENCES_PUSH_PERMISSION_GIVEN = "marketing_prefs_push_permission_given"
    const val MARKETING_PREFERENCES_MAIL_PERMISSION_GIVEN = "marketing_prefs_mail_permission_given"
    /**
     * CLICK_PAY_CONTACT holds contacts_pay_request_action rather than a click_ string, which puts
     * it with the contacts_ values further down. The next two CLICK_PAY_ constants do keep the
     * click_ prefix.
     */
    const val CLICK_PAY_CONTACT = "contacts_pay_request_action"
    const val CLICK_PAY_REQUESTS_CONTACT = "click_pay_requests_contact"
    const val CLICK_PAY_GIFTS_CONTACT = "click_pay_gifts_contact"
    const val REPORT_PROBLEM = "report_problem"
    const val LIVE_SELFIE_REGISTRATION_START = "live_selfie_registration_start"
    const val LIVE_SELFIE_REGISTRATION_SUBMISSION = "live_selfie_registration_submission"
    /**
     * Each of the six TRANSACTION_LIST_FILTERS_ values below extends the base value
     * transaction_list_filters. A prefix test on the base string would match all seven, so only an
     * exact comparison isolates the base event.
     */
    const val TRANSACTION_LIST_FILTERS = "transaction_list_filters"
    const val TRANSACTION_LIST_FILTERS_APPLY = "transaction_list_filters_apply"
    const val TRANSACTION_LIST_FILTERS_CLEAR = "transaction_list_filters_clear"
    const val TRANSACTION_LIST_FILTERS_DISMISS = "transaction_list_filters_dismiss"
    const val TRANSACTION_LIST_FILTERS_CATEGORY = "transaction_list_filters_category"
    const val TRANSACTION_LIST_FILTERS_TYPE = "transaction_list_filters_type"
    const val TRANSACTION_LIST_FILTERS_DATE_RANGE = "transaction_list_filters_date_range"
    const val PROFILE_BOX_TAPPED = "profile_box_tapped"
    const val TRANSACTIONS_SEE_ALL = "transactions_see_all"
    const val GO_TO_GROUP_COLLECTION = "go_to_group_collection"
    const val ADD_NEW_PHONE_NUMBER = "add_new_phone_number"
    /**
     * These four TRANSACTION_ names end in CLICKED, but their values use the transaction_list_
     * prefix and no clicked suffix. For example, TRANSACTION_EXPORT_BUTTON_CLICKED holds
     * transaction_list_export_confirm.
     */
    const val TRANSACTION_SEARCH_CLICKED = "transaction_list_search_transactions"
    const val TRANSACTION_EXPORT_CLICKED = "transaction_list_export"
    const val TRANSACTION_EXPORT_BUTTON_CLICKED = "transaction_list_export_confirm"
    const val TRANSACTION_DOWNLOAD_CLICKED = "transaction_list_download"
    const val GIFT_CARDS_CATEGORY_CHIP_TAP = "gift_cards_category_chip_tap"
    const val GIFT_CARDS_PAYMENT_INFO_BUTTON_TAP = "gift_cards_payment_info_button_tap"
    const val GIFT_CARDS_COPY_PIN_TAP = "gift_cards_copy_pin_tap"
    const val GIFT_CARDS_SHARE = "gift_cards_share"
    const val GIFT_CARDS_COPY_SERIAL_NUMBER = "gift_cards_copy_serial_number"
    const val GIFT_CARDS_HOW_TO_REDEEM = "gift_cards_how_to_redeem"
    const val GIFT_CARDS_REDEEM_NOW = "gift_cards_redeem_now"
    const val GIFT_CARDS_RECEIPT = "gift_cards_receipt"
    const val GIFT_CARDS_MARK_REDEEMED_TAP = "gift_cards_mark_redeemed_tap"
    const val GIFT_CARDS_SELECTED = "gift_cards_selected"
    const val PHONE_TOPUP_BOOKMARK = "phone_topup_bookmark"
    const val ADD_MONEY_AGAIN = "add_money_again"
    /**
     * The value contains upper-case OS, unlike the lower-case values around it. String equality in
     * Kotlin is case-sensitive by default, so a lower-cased copy of this value would not match it.
     */
    const val USER_PUSH_NOTIFICATIONS_OS_ALLOWED = "user_push_notifications_OS_allowed"
    const val GIFT_CARDS_SEARCH_BAR = "gift_cards_search_bar"
    const val AMAZON_CARDS_PAYMENT_INFO_BUTTON_TAP = "amazon_cards_payment_info_button_tap"
    const val AMAZON_CARDS_COPY_PIN_TAP = "amazon_cards_copy_pin_tap"
    const val AMAZON_CARDS_SEND_PIN_TAP = "amazon_cards_send_pin_tap"
    const val AMAZON_CARDS_WEBSITE_REDEEM_TAP = "amazon_cards_website_redeem_tap"
    const val AMAZON_CARDS_HOW_TO_USE_TAP = "amazon_cards_how_to_use_tap"
    /**
     * The name says MARK_REDEEM, but the value says mark_redeemed, the same wording
     * GIFT_CARDS_MARK_REDEEMED_TAP uses. AMAZON_DENOMINATION_SELECTED just below also drops the
     * cards part of the prefix.
     */
    const val AMAZON_CARDS_MARK_REDEEM_TAP = "amazon_cards_mark_redeemed_tap"
    const val AMAZON_CARDS_INFO_BUTTON_TAP = "amazon_cards_info_button_tap"
    const val AMAZON_DENOMINATION_SELECTED = "amazon_denomination_selected"
    const val GIFT_CARDS_HOME_PAGE_INTERACTION = "gift_cards_home_page_interaction"
    const val MAX_SPEND_INFO = "max_spend_info"
    /**
     * The value Store Icon has capital letters and a space, and it is the only value in the object
     * containing a space. Code that builds or checks names as snake_case would neither produce nor
     * accept it.
     */
    const val STORES_STORE_ICON_TAPPED = "Store Icon"
    const val STORES_STORE_TAP = "store_tap"
    const val STORES_SEARCH = "stores_search"
    /**
     * These two values have no stores_ prefix even though the constants start with STORES_.
     * Grouping by value prefix would therefore separate them from stores_search.
     */
    const val STORES_CLEAR_LOCATION_SEARCH = "clear_location_search"
    const val STORES_CHANGE_LOCATION_SEARCH = "change_location_search"
    /**
     * The CLICK_ constants in this block all hold values that start with click_ and otherwise
     * repeat the name in lower case. P2P_COMMENT_ADDED, placed among them, does not follow that
     * prefix.
     */
    const val CLICK_CONTACT_SEARCHING = "click_contact_searching"
    const val CLICK_EMPTY_CONTACT_SEARCHING = "click_empty_contact_searching"
    const val CLICK_CONTACT_ADDRESS_BOOK = "click_contact_address_book"
    const val CLICK_SEND_FIRST_PAYMENT = "click_send_first_payment"
    const val CLICK_FAVORITES_LIST = "click_favorites_list"
    const val CLICK_UNFAVORITES_LIST = "click_unfavorites_list"
    const val P2P_COMMENT_ADDED = "p2p_comment_added"
    const val CLICK_NOTIFICATION_BELL = "click_notification_bell"
    const val CLICK_CHECK_REQUESTS = "click_check_requests"
    const val CLICK_PENDING_REQUESTS = "click_pending_requests"
    const val CLICK_PENDING_GIFTS = "click_pending_gifts"
    const val CLICK_SEE_GIFTS = "click_see_gifts"
    /**
     * ROAD_TAX_ADD_VEHICLE_BIG extends the plain add value with _big, which gives two distinct
     * strings for adding a vehicle. Similar BIGBUTTON variants appear below for gifts, fundraising
     * and savings.
     */
    const val ROAD_TAX_ADD_VEHICLE = "road_tax_add_vehicle"
    const val ROAD_TAX_ADD_VEHICLE_BIG = "road_tax_add_vehicle_big"
    const val ROAD_TAX_EDIT_VEHICLE = "road_tax_edit_vehicle"
    const val CONTACTS_ADD_FAVORITE_ACTION = "contacts_add_favorite_action"
    const val CONTACTS_REMOVE_FAVORITE_ACTION = "contacts_remove_favorite_action"
    const val TRANSACTION_DETAIL_PAY_REQUEST_ACTION = "transaction_detail_pay_request_action"
    const val TRANSACTION_DETAIL_SPLIT_EXPENSE = "transaction_detail_split_expense"
    const val TRANSACTION_DETAIL_ADD_CONTACT = "transaction_detail_add_contact"
    const val TRANSACTION_DETAIL_ADD_COMMENT = "transaction_detail_add_comment"
    /**
     * The TRANSACTION_SEND_ constants hold invite_new_user_ values, so their strings carry the
     * invite wording rather than transaction. TRANSACTION_SEND_MORE_REMINDER becomes more_options
     * in its value.
     */
    const val TRANSACTION_SEND_REMINDER = "invite_new_user_send_reminder"
    const val TRANSACTION_SEND_WHATSAPP_REMINDER = "invite_new_user_whatsapp_reminder"
    const val TRANSACTION_SEND_MORE_REMINDER = "invite_new_user_more_options_reminder"
    const val TRANSACTION_SEND_TELEGRAM_REMINDER = "invite_new_user_telegram_reminder"
    const val INVITE_DESTINATION = "invite_destination"
    const val INVITE_SHOPS_TAPPED = "invite_shops_tapped"
    const val INVITE_FRIENDS = "invite_friends"
    /**
     * INVITE_FRIENDS_PAY_REQUEST adds _action to its value, and INVITE_FRIENDS above holds a
     * string that is a prefix of this one and of the other invite_friends_ values.
     */
    const val INVITE_FRIENDS_PAY_REQUEST = "invite_friends_pay_request_action"
    const val INVITE_FRIENDS_SUGGESTION = "invite_friends_suggestion"
    const val INVITATION_BANNER = "invitation_banner"
    const val INVITE_PAGE_VIEW = "invite_page_view"
    /**
     * Both countdown constants reverse the name's word order into view_count_down_invite, and
     * countdown is split into count_down. Neither value can be obtained by lower-casing the name.
     */
    const val INVITE_COUNTDOWN_VIEW = "view_count_down_invite"
    const val INVITE_COUNTDOWN_VIEW_FRIENDS = "view_count_down_invite_friends"
    const val INVITE_FRIENDS_COPY_LINK_TAPPED = "invite_friends_copy_link_tapped"
    const val INVITE_FRIENDS_INVITE_TAPPED = "invite_friends_invite_tapped"
    const val INVITE_FRIENDS_LEARN_MORE_TAPPED = "invite_friends_learn_more_tapped"
    /**
     * This constant sits among invite constants, but its value uses the transaction_detail_ prefix
     * shared with the TRANSACTION_DETAIL_ constants above.
     */
    const val TRANSACTION_DETAIL_DONATE_CASHBACK = "transaction_detail_donate_cashback"
    const val INVITE_STORES_INVITE_STORE_DETAILS = "invite_stores_invite_store_details"
    const val INVITE_STORES_INVITE_LEARN_MORE = "invite_stores_invite_learn_more"
    const val INVITE_STORES_SHOPS_LOADING_VIEW_TAPPED = "invite_stores_shops_loading_view_tapped"
    const val INVITE_STORES_COPY_LINK_TAPPED = "invite_stores_copy_link_tapped"
    const val NEWS_SEE_ALL = "news_see_all"
    const val NEWS_TAP = "news_tap"
    const val WELFARE_CARD = "welfare_card"
    const val CONTACTS = "contacts"
    const val STORES = "stores"
    /**
     * SHOP_DETAILS holds store_details, so the SHOP_ name and the store_ value do not line up. The
     * same mapping recurs at SHOP_REPORT_A_PROBLEM and SHOP_MAP_EXPAND.
     */
    const val SHOP_DETAILS = "store_details"
    const val SHOP_CONTACT = "shop_contact"
    const val MY_CODE_CANCEL = "my_code_cancel"
    const val MY_CODE_SHARE = "my_code_share"
    const val MY_CODE_SHARE_CUSTOM_LINK = "my_code_share_custom_link"
    const val SHARE_PERSONAL_QR = "share_personal_qr"
    const val SHARE_PROFILE = "share_profile"
    const val UNLOCK = "unlock"
    const val UNLOCK_BIOMETRIC = "unlock_biometric"
    const val QRCODE_SCANNER_TAP_SCANNER_QR = "qrcode_scanner_tap_scanner_qr"
    const val QRCODE_PERSONAL_TAP_SCANNER_QR = "qrcode_personal_tap_scanner_qr"
    const val MY_CODE_SHARE_STANDARD_LINK = "my_code_share_standard_link"
    const val QR_NAVIGATION = "qr_navigation"
    const val QRCODE_SCANNER_TAP = "qrcode_scanner_tap"
    const val SERVICE_TAPPED = "service_tapped"
    /**
     * Both SERVICE_PREFERRED_ values put preferred last, as in service_add_preferred, which is the
     * reverse of the name's word order.
     */
    const val SERVICE_PREFERRED_ADD = "service_add_preferred"
    const val SERVICE_PREFERRED_REMOVE = "service_remove_preferred"
    const val SHOP_REPORT_A_PROBLEM = "store_report_a_problem"
    const val SHOP_MAP_EXPAND = "store_map_expand"
    const val STORE_REVIEW_APPEARS = "store_review_appears"
    const val STORE_REVIEW_CLOSE = "store_review_close"
    const val STORE_REVIEW_DONE = "store_review_done"
    const val STORE_REVIEW_LEAVE_A_REVIEW = "store_review_leave_a_review"
    /**
     * The value repeats review, giving store_review_review_on_google, because the store_review_
     * prefix is followed by the review_on_google part.
     */
    const val STORE_REVIEW_ON_GOOGLE = "store_review_review_on_google"
    const val STORE_REVIEW_USER_VOTE = "store_review_user_vote"
    /**
     * The value of BUSINESS_UP_CONFIRMATION, business_up_confirmation, is the start of the appears
     * and cancel values. A prefix check on it would match all three.
     */
    const val BUSINESS_UP_CONFIRMATION_APPEARS = "business_up_confirmation_appears"
    const val BUSINESS_UP_CONFIRMATION_CANCEL = "business_up_confirmation_cancel"
    const val BUSINESS_UP_CONFIRMATION = "business_up_confirmation"
    const val BUSINESS_UP_AUTOMATIC_PREFERENCE_TOGGLE =
        "business_up_automatic_preference_toggle"
    const val ORDER_CONTACT = "order_contact"
    const val REGISTRATION_INVEST_TNC_TOGGLE = "registration_invest_tnc_toggle"
    const val INVEST_CAPITAL_GAINS_INFO = "invest_capital_gains_info"
    const val POST_PAYMENT_INVEST_REDIRECT = "post_payment_invest_redirect"
    /**
     * The recurring-payment constants differ only in the verb: add, see, manage, send or set. Each
     * value starts with click_; CLICK_SEE_RECURRING_PAYMENTS ends in the plural while the other
     * four use the singular.
     */
    const val CLICK_ADD_RECURRING_PAYMENT = "click_add_recurring_payment"
    const val CLICK_SEE_RECURRING_PAYMENTS = "click_see_recurring_payments"
    const val CLICK_MANAGE_RECURRING_PAYMENT = "click_manage_recurring_payment"
    const val CLICK_SEND_RECURRING_PAYMENT = "click_send_recurring_payment"
    const val CLICK_SET_RECURRING_PAYMENT = "click_set_recurring_payment"
    const val UNDERAGE_EDIT_GUARDIAN = "underage_edit_guardian"
    const val UNDERAGE_SEND_REMINDER = "underage_send_reminder"
    const val GIFT_CREATE = "gift_create"
    const val GIFT_EDIT = "gift_edit"
    const val GIFT_CREATE_BIGBUTTON = "gift_create_bigbutton"
    /**
     * Both FUNDRAISING_CREATE constants append _tapped to the value although their names lack it.
     * The GIFT_CREATE values above carry no such suffix.
     */
    const val FUNDRAISING_CREATE = "fundraising_create_tapped"
    const val FUNDRAISING_CREATE_BIGBUTTON = "fundraising_create_bigbutton_tapped"
    /**
     * The value is longer than the name suggests: fundraising_history_deposits_withdrawals.
     */
    const val FUNDRAISING_HISTORY = "fundraising_history_deposits_withdrawals"
    const val FUNDRAISING_MONEYBOX = "fundraising_moneybox_tapped"
    const val SAVING_ADD_TAPPED = "saving_add_tapped"
    const val SAVING_CREATE_TAPPED = "saving_create_tapped"
    const val SAVING_CREATE_BIGBUTTON_TAPPED = "saving_create_bigbutton_tapped"
    const val SAVING_EDIT_TAPPED = "saving_edit_tapped"
    const val SAVING_SHARE_QRCODE_TAPPED = "saving_share_qrcode_tapped"
    const val SAVING_PRINT_QRCODE_TAPPED = "saving_print_qrcode_tapped"
    const val SAVING_WITHDRAW_TAPPED = "saving_withdraw_tapped"
    const val SAVING_EXTRACASHBACK_BOX_TAPPED = "saving_extracashback_box_tapped"
    const val SAVING_MONEYBOX_TAPPED = "saving_moneybox_tapped"
    const val UNDERAGE_GUARDIAN_ACCEPT_TC = "underage_guardian_accept_tc"
    const val UNDERAGE_GUARDIAN_SKIP_RECURRING = "underage_guardian_skip_recurring"
    const val UNDERAGE_GUARDIAN_SET_RECURRING = "underage_guardian_set_recurring"
    /**
     * The three UNDERAGE_GUARDIAN_TOOLTIP_ values differ only in the esc, back and done suffix.
     */
    const val UNDERAGE_GUARDIAN_TOOLTIP_ESC = "underage_guardian_tooltip_esc"
    const val UNDERAGE_GUARDIAN_TOOLTIP_BACK = "underage_guardian_tooltip_back"
    const val UNDERAGE_GUARDIAN_TOOLTIP_DONE = "underage_guardian_tooltip_done"
    const val AUTOMATIC_PAYMENTS_INFO_TAPPED = "automatic_payments_info_tapped"
    const val LOYALTY_HOW_IT_WORKS = "loyalty_how_it_works"
    const val LOYALTY_HOW_TO_USE_POINTS = "loyalty_how_to_use_points"
    const val LOYALTY_HOW_TO_EARN_POINTS = "loyalty_how_to_earn_points"
    const val LOYALTY_MORE_INFORMATION = "loyalty_more_information"
    const val LOYALTY_HOW_TO_BOTTOMSHEET_UNDERSTOOD = "loyalty_how_to_bottomsheet_understood"
    const val LOYALTY_PROGRESS_BAR_BOTTOMSHEET_DISMISS =
        "loyalty_progress_bar_bottomsheet_dismiss"
    const val LOYALTY_POINTS_NOT_REDEEMABLE_DISMISS = "loyalty_points_not_redeemable_dismiss"
    const val LOYALTY_PROGRESS_BAR_TAP = "loyalty_progress_bar_tap"
    const val LOYALTY_POINTS_NOT_REDEEMABLE_INFO = "loyalty_points_not_redeemable_info"
    const val LOYALTY_ENTRY_CHIP = "loyalty_entry_chip"
    const val LOYALTY_PAYMENT_USE_POINTS = "loyalty_payment_use_points"
    const val LOYALTY_PAYMENT_USE_POINTS_CANCEL = "loyalty_payment_use_points_cancel"
    const val LOYALTY_START = "loyalty_start"
    const val LOYALTY_PAYMENT_TOGGLE = "loyalty_payment_toggle"
    const val PAYMENT_COMPLETED = "payment_completed"
    const val PASTE_IBAN = "paste_iban"
    const val NO_IBAN_DIALOG_ADD_IBAN = "no_iban_dialog_add_iban"
    const val NO_IBAN_BOTTOMSHEET_ADD_IBAN = "no_iban_bottomsheet_add_iban"
    const val NO_IBAN_DIALOG_CLOSE = "no_iban_dialog_close"
    const val FLEXBEN_ACTIVITIES = "flexben_activities"
    const val FLEXBEN_REIMBURSEMENT_VIEW_DOCUMENTS = "flexben_reimbursement_view_documents"
    /**
     * These two constants spell pago_pa with an underscore, while the next two PAGO_PA_ constants
     * spell pagopa as one word. A prefix test on either spelling covers only half of the group.
     */
    const val PAGO_PA_CODES_HELP = "pago_pa_codes_help"
    const val PAGO_PA_MANUAL_CODE = "pago_pa_manual_code"
    const val PAGO_PA_QRCODE_SCAN_RESULT = "pagopa_qrcode_scan_result"
    const val PAGO_PA_REPORT_A_PROBLEM = "pagopa_report_a_problem"
    const val SCAN_IBAN = "scan_iban"
    const val IBAN_SCAN_RESULT = "iban_scan_result"
    /**
     * Every LOYALTY_CARDS_ value starts with loyalty_cards_, which itself starts with loyalty_. A
     * loyalty_ prefix test therefore also matches the card events.
     */
    const val LOYALTY_CARDS_ADD_NAVIGATION = "loyalty_cards_add_navigation"
    const val LOYALTY_CARDS_SELECTOR_ADD = "loyalty_cards_selector_add"
    const val LOYALTY_CARDS_CREATE_GREENPASS = "loyalty_cards_create_greenpass"
    const val LOYALTY_CARDS_CREATE_TICKETLOTTERY = "loyalty_cards_create_ticketlottery"
    const val LOYALTY_CARDS_CREATE_TAXCODE = "loyalty_cards_create_taxcode"
    const val LOYALTY_CARDS_ENTER_MANUALLY = "loyalty_cards_enter_manually"
    const val LOYALTY_CARDS_UPLOAD_PICTURE = "loyalty_cards_upload_picture"
    const val LOYALTY_CARDS_CONFIRM_CREATION = "loyalty_cards_confirm_creation"
    const val LOYALTY_CARDS_CODE_COPIED = "loyalty_cards_code_copied"
    const val LOYALTY_CARDS_DELETE = "loyalty_cards_delete"
    const val LOYALTY_CARDS_EDIT = "loyalty_cards_edit"
    const val LOYALTY_CARDS_ADD_BIG_BUTTON = "loyalty_cards_add_big_button"
    const val TAB_SELECTED = "tab_selected"
    const val LOYALTY_EXTRA_BUDGET_BONUS = "loyalty_extra_budget_bonus"
    const val LOYALTY_EXTRA_CTA = "loyalty_extra_cta"
    const val LOYALTY_DISCOVER_LOYALTY = "loyalty_discover_loyalty"
    /**
     * Every POSTAL_SLIPS_ value starts with postal_slips_. The help variants end with _help, with
     * codes, causale, type or cc between, and the plain postal_slips_help is not a prefix of the
     * others.
     */
    const val POSTAL_SLIPS_RECOGNITION = "postal_slips_recognition"
    const val POSTAL_SLIPS_SKIP_RECOGNITION = "postal_slips_skip_recognition"
    const val POSTAL_SLIPS_CODES_HELP = "postal_slips_codes_help"
    const val POSTAL_SLIPS_CAUSALE_HELP = "postal_slips_causale_help"
    const val POSTAL_SLIPS_TYPE_HELP = "postal_slips_type_help"
    const val POSTAL_SLIPS_CC_HELP = "postal_slips_cc_help"
    const val POSTAL_SLIPS_HELP = "postal_slips_help"
    const val INVEST_MULTIPLE_TRANSACTIONS_SEE_ALL = "invest_multiple_transactions_see_all"
    /**
     * This constant holds the same string as LOYALTY_PROGRESS_BAR_TAP. Once inlined, the two
     * produce an identical value, and string comparison treats them as one event.
     */
    const val LOYALTY_PROGRESS_BAR_TAPPED = "loyalty_progress_bar_tap"
    const val INVITE_REASONS_TO_INVITE = "invite_reasons_to_invite"
    const val INVITE_HOW_REFERRAL_WORKS = "invite_how_referral_works"
    const val INVITE_SHARE = "invite_share"
    const val MERCHANT_TIPS_SELECTED = "merchant_tips_selected"
    const val SHOP_RESERVATION_TEMPLATE_NEXT = "shop_reservation_template_next"
    const val SHOP_TAKEAWAY_TEMPLATE_NEXT = "shop_takeaway_template_next"
    const val SHOP_DELIVERY_TEMPLATE_NEXT = "shop_delivery_template_next"
    const val SHOP_FILTER = "shop_filter"
    const val SHOP_SOCIAL_LINK = "shop_social_link"
    /**
     * The six WELFARE_ constants from here hold fringe_section_ values, so name and string differ.
     * By contrast, WELFARE_CARD, the WELFARE_CGE_ constants and the later WELFARE_ constants have
     * values starting with welfare_.
     */
    const val WELFARE_EDIT_PREFERRED_WALLET = "fringe_section_edit_preferred_wallet"
    const val WELFARE_FRINGE_SECTION_CARD_TAP = "fringe_section_card_tap"
    const val WELFARE_FRINGE_SECTION_STORE_CARD_TAP = "fringe_section_store_card_tap"
    const val WELFARE_FRINGE_SECTION_SEE_ALL = "fringe_section_see_all"
    const val WELFARE_FRINGE_SECTION_FEATURED_CARD_TAP = "fringe_section_featured_card_tap"
    const val WELFARE_FRINGE_SECTION_FEATURED_SCROLL = "fringe_section_featured_scroll"
    const val WELFARE_CGE_EXPLORE = "welfare_cge_explore"
    const val WELFARE_CGE_VIEW_SUGGESTCOMPANY = "welfare_cge_view_suggestcompany"
    const val WELFARE_CGE_BOTTOM_SHEET_SUGGESTCOMPANY =
        "welfare_cge_bottom_sheet_suggestcompany"
    const val WELFARE_CGE_STORE_DETAIL_LEARNMORE = "welfare_cge_store_detail_learnmore"
    const val WELFARE_CGE_BOTTOM_SHEET_NOTNOW = "welfare_cge_bottom_sheet_notnow"
    const val WELFARE_SETTING_PAYMENT = "welfare_setting_payment"
    const val WELFARE_PRIMARY_WALLET_SELECTION = "welfare_primary_wallet_selection"
    const val WELFARE_CASHBACK_OPTIONS = "welfare_cashback_options"
    const val WELFARE_INFO_BUTTON = "welfare_info_button"
    const val EXTRA_CASHBACK_INCREASE = "extra_cashback_increase"
    const val SIGNUP_EDIT_FIELD = "signup_edit_field"
    const val SIGNUP_DOCUMENT_TYPE = "signup_document_type"
    /**
     * The FAST_SIGNUP_ values start with fast_signup_, not signup_, so a signup_ prefix test does
     * not include them.
     */
    const val FAST_SIGNUP_PROCEED_MANUALLY = "fast_signup_proceed_manually"
    const val FAST_SIGNUP_MRZ_MANUAL_PHOTO = "fast_signup_mrz_manual_photo"
    const val FAST_SIGNUP_NFC_SCAN_FAILED = "fast_signup_nfc_scan_failed"
    const val FAST_SIGNUP_MRZ_SCAN_SUCCESS = "fast_signup_mrz_scan_success"
    const val FAST_SIGNUP_NFC_SCAN_SUCCESS = "fast_signup_nfc_scan_success"
    const val SIGNUP_EDIT_NUMBER_TAPPED = "signup_edit_number_tapped"
    const val SIGNUP_SKIP_IBAN = "signup_skip_iban"
    const val SIGNUP_COMPLETED_ENTER = "signup_completed_enter"
    const val SIGNUP_WHY_IBAN = "signup_why_iban"
    const val SIGNUP_NEXT = "signup_next"
    const val SIGNUP_AUTOFILL = "signup_autofill"
    const val SIGNUP_AUTORECOVERY_RESPONSE = "signup_autorecovery_response"
    const val SIGNUP_NORECEIVED_MAIL = "signup_noreceived_mail"
    const val SIGNUP_WHATIS_PIN = "signup_whatis_pin"
    const val SIGNUP_LOGIN_OPEN_MAIL = "signup_login_open_mail"
    const val HOME_CAROUSEL_SWIPE_RIGHT = "home_carousel_swipe_right"
    const val HOME_CAROUSEL_SWIPE_LEFT = "home_carousel_swipe_left"
    const val PERSONAL_IBAN_ACTIVATION_TC = "personal_iban_activation_tc"
    /**
     * PERSONAL_IBAN_ACTIVATE holds personal_iban_activate, which does not start with
     * personal_iban_activation. A prefix test on the activation form misses it, and the reverse
     * test on personal_iban_activat would match all four.
     */
    const val PERSONAL_IBAN_ACTIVATE = "personal_iban_activate"
    const val PERSONAL_IBAN_ACTIVATION_CANCEL = "personal_iban_activation_cancel"
    const val PERSONAL_IBAN_ACTIVATION_CONFIRMATION = "personal_iban_activation_confirmation"
    const val PERSONAL_IBAN_SHARE_INFO = "personal_iban_share_info"
    const val PERSONAL_IBAN_COPY_INFO = "personal_iban_copy_info"
    const val PERSONAL_IBAN_SHARE_IBAN = "personal_iban_share_iban"
    const val PERSONAL_IBAN_INFO_BUTTON = "personal_iban_info_button"
    const val PAYMENT_VIEW_APPEARS = "payment_view_appears"
    const val PAYMENT_INFO_TAPPED = "payment_info_tapped"
    const val SATISTAG_REGISTRATION_NEXT = "satistag_registration_next"
    const val SATISTAG_REGISTRATION_SKIP = "satistag_registration_skip"
    const val SATISTAG_EDIT = "satistag_edit"
    const val SATISTAG_EDIT_CONFIRM = "satistag_edit_confirm"
    const val SATISTAG_DISCOVERABLE_TOGGLE = "satistag_discoverable_toggle"
    const val SATISTAG_COPY = "satistag_copy"
    /**
     * The appears and response pairs here, and SET_BUDGET_ALERT_APPEARS with
     * SET_BUDGET_ALERT_RESPONSE below, differ only in their final word.
     */
    const val SATISTAG_BOTTOM_SHEET_APPEARS = "satistag_bottom_sheet_appears"
    const val SATISTAG_BOTTOM_SHEET_RESPONSE = "satistag_bottom_sheet_response"
    const val SATISTAG_SETTINGS_APPEARS = "satistag_settings_appears"
    const val SATISTAG_REMAINING_EDITS_APPEARS = "satistag_remaining_edits_appears"
    const val SETTINGS_LIST_TAP = "settings_list_tap"
    const val SETTINGS_PROFILE_PICTURE = "settings_profile_picture"
    const val SETTINGS_ENTRY_TAP = "settings_entry_tap"
    const val SETTINGS_ACCOUNT_DELETION_START_PROCESS = "settings_account_deletion_start_process"
    /**
     * The CONTEXT_MENU_ values join words that the names split, as helpcenter, mealvouchers and
     * navigationitem, so the value is not the lower-cased name.
     */
    const val CONTEXT_MENU_PROFILE_HELP_CENTER = "context_menu_profile_helpcenter"
    const val CONTEXT_MENU_PROFILE_SETTINGS = "context_menu_profile_settings"
    const val CONTEXT_MENU_STORES_BALANCE = "context_menu_stores_balance"
    const val CONTEXT_MENU_STORES_HEADER = "context_menu_stores_header"
    const val CONTEXT_MENU_STORES_MEAL_VOUCHERS = "context_menu_stores_mealvouchers"
    const val CONTEXT_MENU_STORES_NAVIGATION_ITEM = "context_menu_stores_navigationitem"
    const val CONTEXT_MENU_STORES_SAVINGS = "context_menu_stores_savings"
    const val PROFILE_BUDGET_FILTER = "profile_budget_filter"
    const val PROFILE_CONTACTS_FILTER = "profile_contacts_filter"
    const val PROFILE_EXPENSES_FILTER = "profile_expenses_filter"
    const val PROFILE_NOTIFICATION_ACTION = "profile_notification_action"
    const val SPLIT_PAYMENT_ADD_CONTACT = "split_payment_add_contact"
    const val SPLIT_PAYMENT_DESCRIPTION_TAPPED = "split_payment_description_tapped"
    const val SPLIT_PAYMENT_REMOVE_CONTACT = "split_payment_remove_contact"
    /**
     * The name splits BOTTOM_SHEET, but the value writes bottomsheet as one word. The SATISTAG_
     * values above keep bottom_sheet split.
     */
    const val SPLIT_PAYMENT_BOTTOM_SHEET_SPLIT_BUTTON =
        "split_payment_bottomsheet_split_button"
    /**
     * The value is payment_fund_lock_shield, with neither shield-tapped wording nor a tapped
     * suffix.
     */
    const val PAYMENT_SHIELD_TAPPED = "payment_fund_lock_shield"
    const val SET_BUDGET_TAP = "set_budget_tap"
    const val SET_BUDGET_ALERT_APPEARS = "set_budget_alert_appears"
    const val SET_BUDGET_ALERT_RESPONSE = "set_budget_alert_response"
    const val SET_BUDGET_CONFIRM = "set_budget_confirm"
    const val SET_BUDGET_DISMISS = "set_budget_dismiss"
    const val PAYMENT_SHARED = "payment_shared"
    const val PROFILE_PICTURE_UPDATE_CAPTURE = "profile_picture_update_capture"
    const val PROFILE_PICTURE_BACK = "profile_picture_back"
    const val PAYMENT_REQUEST_BLOCKED_APPEARS = "payment_request_blocked_appears"
    /**
     * The value pay is the start of every payment_ value and of pay_flow_exit. For example,
     * "payment_completed".startsWith("pay") is true, so only an exact comparison isolates this
     * event.
     */
    const val PAY = "pay"
    const val TEEN_REQUEST = "teen_request"
    const val PAYMENT_OVER_PAYMENT_ALERT_APPEARS = "payment_over_payment_alert_appears"
    const val PAYMENT_TO_UNKNOWN_ALERT_APPEARS = "payment_to_unknown_alert_appears"
    const val EXTRA_CASHBACK_INFO_BUTTON = "extra_cashback_info_button"
    const val EXTRA_CASHBACK_BOX_ARROW = "extra_cashback_box_arrow"
    const val EXTRA_CASHBACK_TERMS_CONDITIONS = "extra_cashback_terms_conditions"
    const val PIN_SELFIE_WHY_NEEDED = "pin_selfie_why_needed"
    /**
     * The value transaction_detail is the start of each TRANSACTION_DETAIL_ value above. Only an
     * exact comparison separates this base event from them.
     */
    const val TRANSACTION_DETAIL = "transaction_detail"
    const val PAY_FLOW_EXIT = "pay_flow_exit"
}
