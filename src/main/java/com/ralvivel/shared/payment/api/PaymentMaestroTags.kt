package com.ralvivel.shared.payment.api

/**
 * Payment section related strings
 */
object PaymentMaestroTags {

    /* ------------------------- Review -------------------------*/

    // HEADER
    const val REVIEW_PAYMENT_HEADER_TITLE = "plans_invest_review_operation_title"

    // ORDER DETAILS SUMMARY
    const val REVIEW_PAYMENT_ORDER_LABEL_FROM = "generic_key_from"
    /**
     * Values are keys resolved to text elsewhere. Shared generic_ keys sit beside feature keys;
     * the constant name, not the value, tells where each is used.
     */
    const val REVIEW_PAYMENT_ORDER_LABEL_TO = "generic_key_to"
    const val REVIEW_PAYMENT_ORDER_TEXT_BALANCE = "plans_invest_review_operation_your_balance_title"
    const val REVIEW_PAYMENT_ORDER_TEXT_INTEREST = "plans_invest_review_operation_interest_title"
    const val REVIEW_PAYMENT_CONTENT_TEXT_DISCLAIMER = "invest_sell_order_disclaimer"

    // INFOBOX
    const val REVIEW_PAYMENT_INFOBOX_TEXT_DELAYED_TAX = "invest_withdraw_verify_box_description_delayed_tax"
    const val REVIEW_PAYMENT_INFOBOX_TEXT_STANDARD_TAX = "invest_withdraw_verify_box_description_standard_tax"

    // INFO
    const val REVIEW_PAYMENT_INFO_TEXT_DELAYED = "invest_withdraw_verify_description_delayed"
    /**
     * Info keys vary by suffix: delayed or standard, with optional _no_tax and _mmf markers. The
     * INFOBOX keys follow the same scheme.
     */
    const val REVIEW_PAYMENT_INFO_TEXT_STANDARD = "invest_withdraw_verify_description_standard"
    const val REVIEW_PAYMENT_INFO_TEXT_DELAYED_NO_TAX = "invest_withdraw_verify_description_delayed_no_tax"
    const val REVIEW_PAYMENT_INFO_TEXT_DELAYED_MMF = "invest_withdraw_verify_description_delayed_mmf"
    const val REVIEW_PAYMENT_INFO_TEXT_DELAYED_NO_TAX_MMF = "invest_withdraw_verify_description_delayed_no_tax_mmf"
    const val REVIEW_PAYMENT_INFOBOX_TEXT_NO_TAX_MMF = "invest_withdraw_verify_box_description_no_tax_mmf"
    const val REVIEW_PAYMENT_INFOBOX_TEXT_NO_TAX = "invest_withdraw_verify_box_description_no_tax"

    // ACTIONS
    const val REVIEW_PAYMENT_ACTIONS_BUTTON_CONFIRM = "generic_confirm"

    /* ------------------------- Payment -------------------------*/

    // CHIPS
    const val PAYMENT_CHIP_TEXT_MAX_AMOUNT = "flexben_payment_max_amount_format"
    /**
     * Reimbursement has its own max-amount key instead of reusing the format key above.
     */
    const val PAYMENT_CHIP_TEXT_MAX_AMOUNT_REIMBURSEMENT = "flexben_reimbursement_info_max_amount"
    const val PAYMENT_CHIP_TEXT_TO_BALANCE = "plans_invest_withdraw_to_balance"
    const val PAYMENT_LEAVE_TIPS_CHIP = "payment_leave_tips_chip"

    // SENT ACTIONS
    const val PAYMENT_SENT_ACTIONS_BUTTON_CLOSE = "generic_close"
    const val PAYMENT_SENT_ACTIONS_BUTTON_SEND = "generic_send_esclamation_mark"
    const val PAYMENT_SENT_ACTIONS_SPLIT_CHIP = "payment_sent_actions_split_chip"

    // SENT CONTENT
    const val PAYMENT_SENT_CONTENT_TEXT_BNPL_PAID = "bnpl_paid_in"
    /**
     * The _v3 suffix lives only in the value, so callers keep using the unversioned constant name.
     */
    const val PAYMENT_SENT_CONTENT_TEXT_SENT = "payment_sent_v3"

    // SENT FEEDBACK
    const val PAYMENT_SENT_FEEDBACK_BUTTON_COMMENT = "pay_leave_comment"
    const val PAYMENT_SENT_FEEDBACK_BUTTON_GOOGLE = "review_on_google"
    const val PAYMENT_SENT_FEEDBACK_LABEL_TELL_MORE = "tell_us_more"
    const val PAYMENT_SENT_FEEDBACK_PLACEHOLDER_REVIEW = "rating_ralvivel_review_placeholder"
    /**
     * The same holds for _v2 here and in the info text below.
     */
    const val PAYMENT_SENT_FEEDBACK_TEXT_DISCLAIMER = "rating_ralvivel_disclaimer_label_v2"
    const val PAYMENT_SENT_FEEDBACK_TEXT_INFO = "rating_box_info_v2"
    const val PAYMENT_SENT_FEEDBACK_TITLE_BAD = "bad_rating_box_title"
    const val PAYMENT_SENT_FEEDBACK_TITLE_GOOD = "good_rating_box_title"
    const val PAYMENT_SENT_FEEDBACK_TITLE_RATE = "rate_your_experience_at_title"
}
