/*
 * Holds the string keys the BNPL screens use for their text, grouped by screen: home, onboarding,
 * detail, IBAN selection, refund explanation and all purchases. Some constants are aliases of
 * others, so two screens share one key. Several values, such as those beginning generic_, are not
 * BNPL-specific. The home total-left key and the detail total-left key hold the same string but
 * are declared separately, so each can be changed on its own.
 */
package com.ralvivel.consumer.bnpl.domain

/**
 * Being internal, these keys are visible only inside this module. As const val they are inlined at
 * compile time into every use.
 */
internal object BnplMaestroTags {
    //home
    const val BNPL_HOME_HEADER_CONTENT_TEXT_TOTAL_LEFT = "bnpl_total_left"
    const val BNPL_HOME_HEADER_CONTENT_TEXT_MAX_SPEND = "bnpl_max_sped_info"
    const val BNPL_HOME_HEADER_CONTENT_TEXT_MAX_SPEND_NOT_ELIGIBLE = "bnpl_max_spend_info_not_eligibile"
    const val BNPL_HOME_CONTENT_TITLE_UPCOMING_INSTALLMENTS = "bnpl_upcoming_installments"
    /**
     * The all-purchases header below aliases this key, so changing it changes both info buttons.
     */
    const val BNPL_HOME_HEADER_BUTTON_INFO = "generic_info"
    const val BNPL_HOME_HEADER_ACTIONS_BUTTON_SEE_ALL = "bnpl_see_all_purchases"
    const val BNPL_EMPTY_STATE_CONTENT_TITLE = "bnpl_settled_empty_title"
    const val BNPL_EMPTY_STATE_CONTENT_TEXT_MESSAGE = "bnpl_settled_empty_message"
    const val BNPL_COMPLETE_STATE_CONTENT_TITLE = "bnpl_paid_everything_tile"
    const val BNPL_COMPLETE_STATE_CONTENT_TEXT_MESSAGE = "bnpl_paid_everything_message"

    //onboarding
    const val BNPL_ONBOARDING_HEADER_TITLE = "bnpl_pay_in_3_title"
    const val BNPL_ONBOARDING_HEADER_TEXT_SPEND_UP_TO = "bnpl_spend_up_to_v2"
    const val BNPL_ONBOARDING_CONTENT_TEXT_MESSAGE = "bnpl_onb_message_v2"
    const val BNPL_ONBOARDING_CONTENT_TEXT_ITEM_1 = "bnpl_onb_item_1"
    const val BNPL_ONBOARDING_CONTENT_TEXT_ITEM_3 = "bnpl_onb_item_3"
    const val BNPL_ONBOARDING_ACTIONS_BUTTON_START_SHOPPING = "bnpl_start_shopping"
    const val BNPL_ONBOARDING_ACTIONS_BUTTON_LEARN_MORE = "generic_learn_more"

    const val BNPL_HOME_ONBOARDING_HEADER_TITLE = "bnpl_onb_title"
    /**
     * The home onboarding block keeps only its own title and aliases the rest to the onboarding
     * keys above, so editing an onboarding value also changes the home onboarding text.
     */
    const val BNPL_HOME_ONBOARDING_CONTENT_TEXT_MESSAGE = BNPL_ONBOARDING_CONTENT_TEXT_MESSAGE
    const val BNPL_HOME_ONBOARDING_CONTENT_TEXT_ITEM_1 = BNPL_ONBOARDING_CONTENT_TEXT_ITEM_1
    const val BNPL_HOME_ONBOARDING_CONTENT_TEXT_ITEM_3 = BNPL_ONBOARDING_CONTENT_TEXT_ITEM_3
    const val BNPL_HOME_ONBOARDING_ACTIONS_BUTTON_START_SHOPPING = BNPL_ONBOARDING_ACTIONS_BUTTON_START_SHOPPING
    const val BNPL_HOME_ONBOARDING_ACTIONS_BUTTON_LEARN_MORE = BNPL_ONBOARDING_ACTIONS_BUTTON_LEARN_MORE

    //detail
    const val BNPL_DETAIL_CONTENT_TEXT_TOTAL_LEFT = "bnpl_total_left"
    const val BNPL_DETAIL_CONTENT_TEXT_PURCHASE_TOTAL = "bnpl_detail_purchase_total"
    const val BNPL_DETAIL_CONTENT_TEXT_BALANCE_TITLE = "balance_title"
    const val BNPL_DETAIL_ACTIONS_BUTTON_CHANGE = "generic_change"
    const val BNPL_DETAIL_HEADER_BUTTON_RECEIPT = "generic_receipt"
    const val BNPL_DETAIL_CONTENT_TEXT_FALLBACK_BANK = "bnpl_fallback_bank"
    const val BNPL_DETAIL_ACTIONS_BUTTON_TOP_UP = "top_up"
    const val BNPL_DETAIL_CONTENT_TEXT_HOW_TO_PAY_DESC = "bnpl_detail_how_to_pay_description"
    const val BNPL_DETAIL_CONTENT_TITLE_HOW_TO_PAY = "bnpl_detail_how_to_pay_title"
    const val BNPL_DETAIL_CONTENT_TEXT_TERMS = "bnpl_terms_conditions"
    const val BNPL_DETAIL_CONTENT_TEXT_REFUND_BANNER = "bnpl_payment_detail_refund_banner_title_amount"

    //select iban
    const val BNPL_SELECT_IBAN_HEADER_TITLE = "select_iban_title"
    const val BNPL_SELECT_IBAN_CONTENT_TEXT_MESSAGE = "bnpl_iban_selector_message"
    const val BNPL_SELECT_IBAN_CONTENT_TEXT_ADD_IBAN = "generic_add_iban_v2"
    const val BNPL_SELECT_IBAN_CONTENT_TEXT_ADD_IBAN_DESC = "add_new_iban_description"
    /**
     * Confirm and cancel use generic keys, so their text is shared with anything else that uses
     * the same keys.
     */
    const val BNPL_SELECT_IBAN_ACTIONS_BUTTON_CONFIRM = "generic_confirm"
    const val BNPL_SELECT_IBAN_ACTIONS_BUTTON_CANCEL = "generic_cancel"

    //how refund work
    const val BNPL_HOW_REFUND_HEADER_TITLE = "how_instalment_refunds_work_title"
    const val BNPL_HOW_REFUND_CONTENT_TEXT_DESCRIPTION = "how_instalment_refunds_work_description"
    /**
     * Resolves to generic_learn_more through the onboarding alias, the same value as both
     * onboarding learn-more buttons.
     */
    const val BNPL_HOW_REFUND_ACTIONS_BUTTON_LEARN_MORE = BNPL_ONBOARDING_ACTIONS_BUTTON_LEARN_MORE
    const val BNPL_HOW_REFUND_ACTIONS_BUTTON_CLOSE = "generic_close"

    // all purchases
    const val BNPL_ALL_PURCHASES_HEADER_TITLE = "bnpl_all_purchases"
    /**
     * Alias of the home info key, so both headers resolve to generic_info.
     */
    const val BNPL_ALL_PURCHASES_HEADER_BUTTON_INFO = BNPL_HOME_HEADER_BUTTON_INFO
    const val BNPL_ALL_PURCHASES_TAB_TITLE_SCHEDULED = "generic_scheduled"
    const val BNPL_ALL_PURCHASES_TAB_TITLE_COMPLETED = "generic_completed"
}
