/*
 * Groups compile-time string constants by screen section: pay button, QR tab selector, offline QR,
 * Satistag onboarding, budget and welfare discovery. Their values are snake_case keys. Because
 * each is a const val, its value is inlined at every use site, so callers in other modules must be
 * recompiled after a value changes. The constant name, not the value, is what ties each key to its
 * section here.
 */
package com.ralvivel.consumer.main.domain

object MainMaestroTags {
    /**
     * All pay button values share the pay_button_ prefix, but the constant names and values differ
     * in wording, as with QR and qrcode.
     */
    const val PAY_BUTTON_ACTION_TEXT_CONTACTS = "pay_button_contacts"
    const val PAY_BUTTON_ACTION_TEXT_STORES = "pay_button_stores"
    const val PAY_BUTTON_ACTION_TEXT_QR = "pay_button_qrcode"
    const val PAY_BUTTON_ACTION_CLOSE = "pay_button_close"
    const val PAY_BUTTON_TEXT_PAY = "pay_button_pay"

    /**
     * These two values are named after accessibility and the NFC scanner, not after the QR tabs,
     * so they cannot be told apart from those other features' keys by value alone.
     */
    const val QR_TAB_SELECTOR_TAB_SHOW = "accessibility_generic_show"
    const val QR_TAB_SELECTOR_TAB_SCAN = "signup_nfc_scanner_start_button_v2"
    const val INSERT_MANUALLY_BUTTON_TEXT = "qr_scanner_insert_amount_manually"

    /**
     * Only the Satistag value here matches its constant name. The other three values carry
     * unrelated prefixes, so search by constant name rather than by value.
     */
    const val QR_OFFLINE_CONTENT_TEXT_MESSAGE = "hotp_qrcode_message"
    const val QR_OFFLINE_DISCLAIMER_TEXT_OVERPAYMENT = "hotp_overpayment_description"
    const val QR_OFFLINE_DISCLAIMER_TEXT_MAX_SPEND = "business_up_max_spend"
    const val QR_OFFLINE_SATISTAG = "qr_offline_satistag"

    const val SATISTAG_ONBOARDING_HEADER_TEXT_DESCRIPTION = "satistag_onboarding_description"
    const val SATISTAG_ONBOARDING_HEADER_TITLE = "satistag_onboarding_title"

    const val SATISTAG_ONBOARDING_CONTENT_TEXT_UNIQUE = "satistag_onboarding_unique_description"
    const val SATISTAG_ONBOARDING_CONTENT_TITLE_UNIQUE = "satistag_onboarding_unique_title"
    const val SATISTAG_ONBOARDING_CONTENT_TEXT_FIND = "satistag_onboarding_find_description"
    const val SATISTAG_ONBOARDING_CONTENT_TITLE_FIND = "satistag_onboarding_find_title"
    const val SATISTAG_ONBOARDING_CONTENT_TEXT_GET_PAID = "satistag_onboarding_get_paid_description"
    const val SATISTAG_ONBOARDING_CONTENT_TITLE_GET_PAID = "satistag_onboarding_get_paid_title"

    const val SATISTAG_ONBOARDING_ACTIONS_BUTTON_PERSONALIZE = "satistag_onboarding_personalize"
    const val SATISTAG_ONBOARDING_ACTIONS_BUTTON_NOT_NOW = "satistag_onboarding_not_now"

    const val BUDGET_HEADER_TITLE = "suggested_balance_title"
    const val BUDGET_HEADER_TEXT_SUBTITLE = "suggested_balance_subtitle"
    /**
     * The disclaimer and confirm values are generic keys rather than ones specific to the budget
     * screen.
     */
    const val BUDGET_FOOTER_TEXT_DISCLAIMER = "generic_disclaimer_fee"

    const val BUDGET_ACTIONS_BUTTON_CONFIRM = "generic_confirm"

    const val DISCOVER_WELFARE_TITLE = "cge_discover_welfare_title"
    const val DISCOVER_WELFARE_SUBTITLE = "cge_discover_welfare_subtitle"
    const val DISCOVER_WELFARE_MEALVOUCHERS_TITLE = "cge_discover_welfare_mealvouchers_title"
    const val DISCOVER_WELFARE_MEALVOUCHERS_DESCRIPTION = "cge_discover_welfare_mealvouchers_description"
    const val DISCOVER_WELFARE_MEALVOUCHERS_BUTTON_SUGGEST = "cge_discover_welfare_mealvouchers_button_suggest"
    const val DISCOVER_WELFARE_FRINGE_TITLE = "cge_discover_welfare_fringe_title"
    const val DISCOVER_WELFARE_FRINGE_DESCRIPTION = "cge_discover_welfare_fringe_description"
    const val DISCOVER_WELFARE_FRINGE_BUTTON_SUGGEST = "cge_discover_welfare_fringe_button_suggest"
    const val DISCOVER_WELFARE_LINK_CODE_TITLE = "cge_discover_welfare_link_code_title"
    const val DISCOVER_WELFARE_LINK_CODE_DESCRIPTION = "cge_discover_welfare_link_code_description"
}
