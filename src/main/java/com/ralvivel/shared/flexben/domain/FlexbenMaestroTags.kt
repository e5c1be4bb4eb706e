/*
 * Holds string keys, grouped by the sheet or section they serve, that name texts, titles, tags and
 * button labels. Each one is a const val, so its value is copied into the code that reads it at
 * compile time, and changing a value means rebuilding that code too.
 */
package com.ralvivel.shared.flexben.domain

object FlexbenMaestroTags {
    // Common
    const val COMMON_CONTENT_TEXT_EXPIRATION_DATE = "welfare_fringe_expiration_date_title"
    const val COMMON_CONTENT_TEXT_HOUR = "flexben_activities_hour"
    /**
     * This value and the top-up date value below use generic or meal-voucher key names rather than
     * flexben ones, so the same keys may also be used outside this feature.
     */
    const val COMMON_CONTENT_TEXT_DATE = "generic_date"
    const val COMMON_CONTENT_TEXT_TOPUP_DATE = "meal_vouchers_topup_date_title"

    // Expiration Sheet
    const val EXPIRATION_SHEET_ACTIONS_BUTTON_CONFIRM = "flexben_expiration_button"

    // Reimbursement Sheet
    const val REIMBURSEMENT_SHEET_CONTENT_TEXT_BENEFICIARY = "flexben_generic_beneficiary"
    const val REIMBURSEMENT_SHEET_CONTENT_TEXT_DETAIL_LABEL = "flexben_reimbursement_detail"
    const val REIMBURSEMENT_SHEET_CONTENT_TEXT_PAYMENT_DATE = "flexben_payment_date"
    const val REIMBURSEMENT_SHEET_CONTENT_TEXT_REVIEW_DESCRIPTION = "flexben_review_in_progress_description"
    const val REIMBURSEMENT_SHEET_CONTENT_TEXT_REJECTED_DESCRIPTION = "flexben_reimb_rejected_alert_description"
    const val REIMBURSEMENT_SHEET_ACTIONS_BUTTON_VIEW_DOCUMENTS = "flexben_view_documents"
    /**
     * These are the titles for the two reimbursement states this sheet covers, review in progress
     * and rejected. Each one matches a description key above.
     */
    const val REIMBURSEMENT_SHEET_CONTENT_TITLE_REVIEW_IN_PROGRESS = "flexben_review_in_progress"
    const val REIMBURSEMENT_SHEET_CONTENT_TITLE_REJECTED = "flexben_rejected_requested"

    // Amount Details Sheet
    const val AMOUNT_DETAILS_CONTENT_TAG_REJECTED = "generic_rejected"
    const val AMOUNT_DETAILS_CONTENT_TAG_SCHEDULED = "generic_scheduled"
    const val AMOUNT_DETAILS_CONTENT_TEXT_LABEL = "generic_amount"

    // Pension Fund Info Sheet
    const val PENSION_FUND_SHEET_CONTENT_TEXT_INFO_DESCRIPTION = "flexben_deposit_information_description"
    const val PENSION_FUND_SHEET_CONTENT_TITLE_INFO = "flexben_deposit_information"
    const val PENSION_FUND_SHEET_CONTENT_TEXT_FUND_LABEL = "flexben_fund"

    // Transactions Info Sheet
    const val TRANSACTIONS_INFO_CONTENT_TEXT_DESCRIPTION = "flexben_activity_information_description"
    const val TRANSACTIONS_INFO_CONTENT_TEXT_LABEL = "generic_info"
    const val TRANSACTIONS_INFO_CONTENT_TITLE = "flexben_activity_information_title"

    // Conversion Sheet
    const val CONVERSION_SHEET_ACTIONS_BUTTON_GO_TO_BENEFITS = "flexben_go_to_benefits_section"
}
