/*
 * Botpress event identifiers. Each constant holds a lowercase snake_case string in value, so
 * renaming a constant leaves that string unchanged.
 */
package com.ralvivel.consumer.faq.chatbot.botpress

enum class BotpressEvents(val value: String) {
    PERSONAL_IBAN("personal_iban"),
    LAST_MONTH_TRANSACTIONS("last_month_transactions"),
    BUDGET_DETAILS("budget_details"),
    VALID_IBANS("valid_ibans"),
    MEAL_VOUCHER_DETAILS("meal_voucher_details"),
    FRINGE_DETAILS("fringe_details"),
    FLEXBEN_REIMBURSEMENTS("flexben_reimbursements"),
    SAVINGS_AMOUNT("savings_amount"),
    PROMO_MATCH_DETAILS("promo_match_details"),
    SCT_DETAILS("sct_details")
}
