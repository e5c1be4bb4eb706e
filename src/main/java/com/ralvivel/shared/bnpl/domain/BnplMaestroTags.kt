/*
 * Holds compile-time string keys for the Bnpl screens, grouped by the prefix of each constant
 * name: tabs, accordion, transaction sheet content and actions, refund texts, options sheet and
 * preview sheet. Because they are const val, callers inline the literal values, so a changed value
 * only reaches code that is recompiled. Several values do not start with bnpl_ and reuse generic
 * or other-feature keys, so the constant name tells which screen area a key belongs to, not the
 * value.
 */
package com.ralvivel.shared.bnpl.domain

object BnplMaestroTags {
    const val TAB_TITLE_PAY_IN_3 = "bnpl_tab_pay_in_3"
    const val TAB_TITLE_PAY_NOW = "bnpl_tab_pay_now"
    const val ACCORDION_TEXT_HIDE_FAILED = "bnpl_hide_failed_try"
    const val ACCORDION_TEXT_PREVIOUS_FAILED = "bnpl_previous_failed_try"
    /**
     * The value differs from the constant name and ends in _v2, so it must match that exact key
     * rather than one without the suffix.
     */
    const val TAB_TEXT_MAX_SPEND = "business_up_max_spend_v2"
    const val TAB_TEXT_SERVICE_NOT_AVAILABLE = "service_not_available"

    const val TRANSACTION_SHEET_CONTENT_TEXT_INSTALLMENT_PHASE = "bnpl_installment_phase"
    const val TRANSACTION_SHEET_CONTENT_TEXT_BALANCE_USED = "profile_transaction_single_balance_used"
    const val TRANSACTION_SHEET_CONTENT_TEXT_BALANCE = "profile_transaction_single_balance"
    const val TRANSACTION_SHEET_CONTENT_TEXT_COMMENT = "generic_comment"
    const val TRANSACTION_SHEET_CONTENT_TEXT_FROM = "generic_key_from"
    const val TRANSACTION_SHEET_CONTENT_TEXT_INSTALMENTS_REFUNDED = "bnpl_transaction_instalments_refunded"

    const val TRANSACTION_SHEET_ACTIONS_BUTTON_RECEIPT = "generic_receipt"
    const val TRANSACTION_SHEET_ACTIONS_BUTTON_GO_TO_DETAIL = "bnpl_transaction_go_to_detail"
    const val TRANSACTION_SHEET_ACTIONS_BUTTON_REPORT_ISSUE = "store_detail_report_issue"
    const val TRANSACTION_SHEET_ACTIONS_BUTTON_PAY = "button_pay_title"
    /**
     * The transaction sheet cancel uses pay_cancel, while the preview sheet cancel further down
     * uses generic_cancel; the two are separate keys and not interchangeable.
     */
    const val TRANSACTION_SHEET_ACTIONS_BUTTON_CANCEL = "pay_cancel"

    const val REFUND_TEXT_PARTIALLY_REFUNDED = "generic_partially_refunded"
    const val REFUND_TEXT_AMOUNT_REDUCED = "generic_amount_reduced"

    /**
     * Options sheet keys cover a header, content titles and texts, and two action buttons, learn
     * more and got it.
     */
    const val OPTIONS_SHEET_HEADER_TITLE = "business_up_how_it_works_title"
    const val OPTIONS_SHEET_CONTENT_TEXT_MAX_SPEND_DESCRIPTION = "bnpl_pay_in_3_max_spend_description"
    const val OPTIONS_SHEET_CONTENT_TITLE_2 = "business_up_how_it_works_title_2"
    const val OPTIONS_SHEET_CONTENT_TEXT_DESCRIPTION_2 = "business_up_how_it_works_description_2"
    const val OPTIONS_SHEET_CONTENT_TITLE_HOW_CAN_PAY = "business_up_payment_info_how_can_i_pay_title"
    const val OPTIONS_SHEET_CONTENT_TEXT_INFO_DESCRIPTION = "business_up_payment_info_description"
    const val OPTIONS_SHEET_CONTENT_TEXT_BNPL_DESCRIPTION =
        "business_up_payment_how_it_works_enabled_with_bnpl_description"
    const val OPTIONS_SHEET_ACTIONS_BUTTON_LEARN_MORE = "generic_learn_more"
    const val OPTIONS_SHEET_CONTENT_TEXT_NOTE = "business_up_how_it_works_note"
    const val OPTIONS_SHEET_ACTIONS_BUTTON_GOT_IT = "button_got_it_title"

    /**
     * Preview sheet keys cover the header, two descriptions and a choice between cancel and pay in
     * 3.
     */
    const val PREVIEW_SHEET_HEADER_TITLE = "bnpl_review_instalments"
    const val PREVIEW_SHEET_CONTENT_TEXT_DESCRIPTION = "bnpl_payment_preview_description"
    const val PREVIEW_SHEET_CONTENT_TEXT_TC_DESCRIPTION = "bnpl_payment_preview_tc_description"
    const val PREVIEW_SHEET_ACTIONS_BUTTON_CANCEL = "generic_cancel"
    const val PREVIEW_SHEET_ACTIONS_BUTTON_PAY_IN_3 = "bnpl_pay_in_3_title"
}
