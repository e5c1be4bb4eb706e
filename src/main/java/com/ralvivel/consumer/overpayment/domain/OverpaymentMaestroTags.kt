/*
 * Holds the string constants used as Maestro test tags on overpayment bottom sheet elements, with
 * one set for the free top-up sheet and one for the business up fee sheet.
 */
package com.ralvivel.consumer.overpayment.domain

object OverpaymentMaestroTags {
    const val FREE_TOPUP_SHEET_CONTENT_TITLE = "free_top_up_bottom_sheet_title"
    const val FREE_TOPUP_SHEET_CONTENT_TEXT_DESCRIPTION = "free_top_up_bottom_sheet_description"

    const val FREE_TOPUP_SHEET_ACTIONS_BUTTON_GOT_IT = "button_got_it_title"
    const val FREE_TOPUP_SHEET_ACTIONS_BUTTON_LEARN_MORE = "generic_learn_more"

    const val BUSINESS_UP_FEE_SHEET_CONTENT_TITLE = "business_up_bottom_sheet_fee_title"
    const val BUSINESS_UP_FEE_SHEET_CONTENT_TEXT_DESCRIPTION_PAY_NOW = "business_up_bottom_sheet_fee_description"
    const val BUSINESS_UP_FEE_SHEET_CONTENT_TEXT_DESCRIPTION_BNPL = "bnpl_bottom_sheet_fee_description"

    /**
     * These have the same values as the free top-up button tags, so a selector on either string
     * matches the buttons of both sheets.
     */
    const val BUSINESS_UP_FEE_SHEET_ACTIONS_BUTTON_GOT_IT = "button_got_it_title"
    const val BUSINESS_UP_FEE_SHEET_ACTIONS_BUTTON_LEARN_MORE = "generic_learn_more"
}
