/*
 * Holds a flat set of compile-time string constants, grouped by screen under section comments,
 * with no state and no methods. Each name reads as screen, then area (APP_BAR, CONTENT, HEADER,
 * FOOTER, ACTIONS), then kind and detail. Each value is a lowercase key written like the string
 * resource names used in DocumentsUtils. Callers read the constants directly, and because they are
 * const val, their values are copied into each caller at compile time. Many values repeat under
 * different names, so a value alone does not identify a single constant.
 */
package com.ralvivel.consumer.invest.domain

/**
 * Renaming a constant breaks its callers at compile time, while changing a value silently changes
 * what every caller using it refers to.
 */
object InvestMaestroTags {

    // Documents

    const val DOCUMENTS_APP_BAR_TITLE_FINANCIAL_STATEMENTS = "plans_documents_financial_statements_title"
    const val DOCUMENTS_APP_BAR_TITLE_ORDER_CONFIRMATIONS = "plans_documents_order_confirmations_title"
    const val DOCUMENTS_APP_BAR_TITLE_FUND_DOCUMENTS = "plans_documents_fund_documents_title"

    /**
     * These three CONTENT_TEXT values equal the three APP_BAR_TITLE values above, so for each
     * document group the app bar and the body point at the same key.
     */
    const val DOCUMENTS_CONTENT_TEXT_FINANCIAL_STATEMENTS = "plans_documents_financial_statements_title"
    const val DOCUMENTS_CONTENT_TEXT_ORDER_CONFIRMATIONS = "plans_documents_order_confirmations_title"
    const val DOCUMENTS_CONTENT_TEXT_FUND_DOCUMENTS = "plans_documents_fund_documents_title"
    const val DOCUMENTS_CONTENT_TEXT_TERMS = "plans_documents_terms_and_conditions"
    /**
     * Shares its value with TRANSACTIONS_CONTENT_TEXT_EMPTY, so the empty documents detail and the
     * empty transactions list use one key. Changing only one of them makes the two differ.
     */
    const val DOCUMENTS_DETAILS_CONTENT_TEXT_EMPTY = "history_no_transaction_msg"

    const val DOCUMENT_VIEWER_CONTENT_TEXT_ERROR = "error_generic"

    /**
     * Same value as FINANCIAL_STATEMENTS_CONTENT_TEXT_CERTIFICATE below. It carries the
     * plans_invest_document_kind_ prefix used by DocumentsUtils, although
     * DocumentsUtils.getFileName returns null for CERTIFICATE_OF_LOSS.
     */
    const val DOCUMENTS_APP_BAR_TITLE_CERTIFICATE_OF_LOSS = "plans_invest_document_kind_certificate_of_loss"

    const val FINANCIAL_STATEMENTS_CONTENT_TEXT_QUARTERLY = "plans_documents_quarterly_statements_title"
    const val FINANCIAL_STATEMENTS_CONTENT_TEXT_CERTIFICATE = "plans_invest_document_kind_certificate_of_loss"

    // Empty document

    const val EMPTY_DOCUMENTS_CONTENT_TEXT = "plans_no_document_description"
    /**
     * Title and text for the empty document state form one pair and are separate from the
     * DOCUMENTS_ constants above.
     */
    const val EMPTY_DOCUMENTS_CONTENT_TITLE = "generic_no_document"

    // Period Picker

    const val PERIOD_PICKER_CONTENT_TEXT_LABEL = "profile_download_transactions_period"
    /**
     * This section mixes the PERIOD_PICKER and PERIOD_SELECTOR prefixes, so a search on either
     * prefix alone misses part of it.
     */
    const val PERIOD_SELECTOR_ACTIONS_BUTTON_EXPORT = "generic_export"
    const val PERIOD_SELECTOR_CONTENT_TEXT_WARNING = "certificate_of_loss_max_1_year_warning"

    // Preparing document sheet

    const val PREPARING_FILE_SHEET_ACTIONS_BUTTON_CANCEL = "generic_cancel"
    /**
     * The sheet has a title, a body text and a cancel button, and only the cancel key is a generic
     * one.
     */
    const val PREPARING_FILE_SHEET_CONTENT_TEXT = "preparing_your_file_subtitle"
    const val PREPARING_FILE_SHEET_CONTENT_TITLE = "preparing_your_file_title"

    // Fees table

    const val FEES_TABLE_CONTENT_TEXT_RETURN_AFTER_FEES = "plans_invest_product_return_rate_after_fees_title"
    const val FEES_TABLE_CONTENT_TEXT_SERVICE_FEES = "plans_invest_product_service_fees_title"
    /**
     * Unlike the _title values around it, this value ends in _format.
     */
    const val FEES_TABLE_CONTENT_TEXT_SERVICE_FEES_RALVIVEL = "plans_invest_product_service_fees_ralvivel_including_format"
    const val FEES_TABLE_CONTENT_TEXT_GROSS_RETURN = "plans_invest_product_gross_return_rate_title"
    const val FEES_TABLE_FOOTER_TEXT_DISCLAIMER = "plans_invest_product_onboarding_review_capital_tax_disclaimer_title"

    // Fund details

    const val FUND_DETAILS_CONTENT_TITLE_FEES = "plans_invest_product_onboarding_review_fees_title"
    const val FUND_DETAILS_CONTENT_TEXT_DOCUMENTS = "plans_invest_product_onboarding_review_documents_message"
    const val FUND_DETAILS_CONTENT_TITLE_DOCUMENTS = "plans_invest_product_onboarding_review_documents_title"
    /**
     * Same value as FUND_PLAN_DETAILS_FOOTER_TEXT_DISCLAIMER, so the fund details and fund plan
     * details footers share one key.
     */
    const val FUND_DETAILS_FOOTER_TEXT_DISCLAIMER = "investment_details_disclaimer"
    const val FUND_DETAILS_CONTENT_TAG_APY = "generic_apy_description"
    const val FUND_DETAILS_ACTIONS_BUTTON_CREATE = "saving_intro_create_button"

    // Explore fund

    const val FUND_EXPLORE_FOOTER_TEXT_RISK = "invest_capitat_at_risk_footer"
    const val FUND_EXPLORE_ACTIONS_BUTTON_START = "invest_start_investing_label"
    const val FUND_EXPLORE_CONTENT_TEXT_DOCUMENTS_DISCLAIMER = "invest_fund_details_documents_disclaimer"
    /**
     * The documents title in the explore section uses a plans_documents_ value, while its
     * neighbours use invest_ values.
     */
    const val FUND_EXPLORE_CONTENT_TITLE_DOCUMENTS = "plans_documents_title"
    const val FUND_EXPLORE_CONTENT_TEXT_POWERED_BY = "invest_fund_details_powered_by_label"
    const val FUND_EXPLORE_CONTENT_TEXT_COMPOSITION = "invest_fund_details_explore_composition_label"

    // Fund Information

    const val FUND_INFO_ACTIONS_TEXT_MORE = "invest_fund_more_info"
    const val FUND_INFO_CONTENT_TEXT_LABEL = "invest_fund_information_label"

    // Funds home

    const val FUNDS_HOME_HEADER_TEXT = "invest_header"
    const val FUNDS_HOME_CONTENT_TEXT_EARNED = "investment_fund_earned_all_time"
    const val FUNDS_HOME_CONTENT_TEXT_TOTAL = "investment_total_funds"

    // Funds plan details

    const val FUND_PLAN_DETAILS_CONTENT_TEXT_YIELD = "invest_detail_current_yield"
    /**
     * The add and withdraw buttons have separate keys, while the footer disclaimer below repeats
     * the one used in fund details.
     */
    const val FUND_PLAN_DETAILS_ACTIONS_BUTTON_ADD = "investment_details_add_funds_button"
    const val FUND_PLAN_DETAILS_ACTIONS_BUTTON_WITHDRAW = "investment_details_withdraw_button"
    const val FUND_PLAN_DETAILS_FOOTER_TEXT_DISCLAIMER = "investment_details_disclaimer"

    // Funds select

    const val FUNDS_SELECT_CONTENT_TITLE = "invest_onboarding_title"
    const val FUNDS_SELECT_CONTENT_TEXT_MONEYBOX_TITLE = "invest_onboarding_money_box_title"
    const val FUNDS_SELECT_CONTENT_TEXT_MONEYBOX_DESC = "invest_onboarding_money_box_description"
    const val FUNDS_SELECT_ACTIONS_BUTTON_EXPLORE = "generic_explore"

    /**
     * Its value is the only one in this section that does not start with invest_onboarding_ or
     * generic_.
     */
    const val FUNDS_SELECT_FOOTER_TEXT_DISCLAIMER = "invest_plans_risk_disclaimer"

    // Insert TAX code

    const val INSERT_TAX_CODE_HEADER_BUTTON_NEXT = "generic_next"
    const val INSERT_TAX_CODE_CONTENT_TEXT_DESC = "plans_invest_add_tax_code_description"
    const val INSERT_TAX_CODE_CONTENT_LABEL_HINT = "plans_invest_add_tax_code_hint"
    const val INSERT_TAX_CODE_CONTENT_TEXT_WARNING = "plans_invest_add_tax_code_warning"
    /**
     * Same value as REQUEST_TAX_CODE_ACTIONS_BUTTON_ADD, so this screen's title and the request
     * screen's add button use one key.
     */
    const val INSERT_TAX_CODE_CONTENT_TITLE = "plans_invest_add_tax_code_title"
    /**
     * This help footer value also appears in the SIGNUP_CITIZENSHIP, SIGNUP_ERROR and
     * SIGNUP_TAX_RESIDENCY footers, four constants in all.
     */
    const val INSERT_TAX_CODE_FOOTER_TEXT_HELP = "signup_generic_help_button_title_format"

    // Not eligible

    const val NOT_ELIGIBLE_CONTENT_TITLE = "invest_not_eligible_title"
    const val NOT_ELIGIBLE_CONTENT_TEXT = "invest_not_eligible_description"
    /**
     * The header title uses invest_title, while the content title and text use
     * invest_not_eligible_ values.
     */
    const val NOT_ELIGIBLE_HEADER_TITLE = "invest_title"

    // Recurrency picker

    const val FREQUENCY_CONTENT_LABEL_PLACEHOLDER = "saving_plan_new_plan_frequency_input_placeholder"

    // Request tax code

    const val REQUEST_TAX_CODE_ACTIONS_BUTTON_ADD = "plans_invest_add_tax_code_title"
    /**
     * The suffixes 1, 2 and 3 follow the one, two and three endings of their values, so their
     * order is kept by name.
     */
    const val REQUEST_TAX_CODE_CONTENT_TEXT_1 = "invest_onboarding_description_one"
    const val REQUEST_TAX_CODE_CONTENT_TEXT_2 = "invest_onboarding_description_two"
    const val REQUEST_TAX_CODE_CONTENT_TEXT_3 = "invest_onboarding_description_three"
    /**
     * Same value as FUNDS_SELECT_CONTENT_TITLE, so the request tax code and fund selection screens
     * share a title key.
     */
    const val REQUEST_TAX_CODE_CONTENT_TITLE = "invest_onboarding_title"
    const val REQUEST_TAX_CODE_CONTENT_TEXT_LEARN_MORE = "plans_invest_product_selector_tax_code_learn_more"

    // Selected wallet

    const val SELECTED_WALLET_CONTENT_TEXT_FROM = "generic_key_from"
    /**
     * Both selected wallet values repeat in WALLET_SHEET_CONTENT_TEXT_FROM and
     * WALLET_SHEET_CONTENT_TEXT_TOPUP.
     */
    const val SELECTED_WALLET_CONTENT_TEXT_TOPUP = "standard_topup_no_fee_description"

    // Settings recurrency

    const val SETTINGS_RECURRING_CONTENT_LABEL_AMOUNT = "saving_scheduled_plan_amount_title"
    /**
     * generic_confirm is the value of each CONFIRM button constant in this object: settings,
     * citizenship, tax residency and wallet sheet.
     */
    const val SETTINGS_RECURRING_ACTIONS_BUTTON_CONFIRM = "generic_confirm"
    const val SETTINGS_RECURRING_HEADER_TITLE = "services_saving_title"
    const val SETTINGS_RECURRING_CONTENT_TITLE = "recurring_from_bank_title"

    // Signup citizenship

    const val SIGNUP_CITIZENSHIP_ACTIONS_BUTTON_CONFIRM = "generic_confirm"
    /**
     * The citizenship hint and confirm message values are reused by
     * SIGNUP_TAX_RESIDENCY_CONTENT_LABEL_CITIZENSHIP and
     * SIGNUP_TAX_RESIDENCY_CONTENT_TEXT_MESSAGE.
     */
    const val SIGNUP_CITIZENSHIP_CONTENT_LABEL_CITIZENSHIP = "plans_invest_onboarding_citizenship_hint"
    const val SIGNUP_CITIZENSHIP_CONTENT_TEXT_US_NO = "plans_invest_onboarding_citizenship_no_usa_title"
    const val SIGNUP_CITIZENSHIP_CONTENT_TEXT_US_YES = "plans_invest_onboarding_citizenship_usa_title"
    const val SIGNUP_CITIZENSHIP_CONTENT_TEXT_US_CONFIRM = "plans_invest_onboarding_citizenship_usa_confirm_title"
    const val SIGNUP_CITIZENSHIP_CONTENT_TEXT_MESSAGE = "plans_invest_onboarding_citizenship_confirm_message"
    const val SIGNUP_CITIZENSHIP_FOOTER_TEXT_PRIVACY = "plans_invest_onboarding_privacy_policy_title"
    const val SIGNUP_CITIZENSHIP_FOOTER_TEXT_HELP = "signup_generic_help_button_title_format"
    const val SIGNUP_CITIZENSHIP_CONTENT_TITLE_US = "plans_invest_onboarding_citizenship_usa_person_title"
    const val SIGNUP_CITIZENSHIP_CONTENT_TITLE = "plans_invest_onboarding_citizenship_confirm_title"

    // Signup error

    const val SIGNUP_ERROR_ACTIONS_BUTTON_CLOSE = "generic_close"
    /**
     * The signup error values share the plans_invest_onboarding_signup_ko_ prefix, except the
     * close button, which uses a generic key.
     */
    const val SIGNUP_ERROR_ACTIONS_BUTTON_LEARN_MORE = "plans_invest_onboarding_signup_ko_learn_more_button_title"

    const val SIGNUP_ERROR_CONTENT_TITLE = "plans_invest_onboarding_signup_ko_title"
    const val SIGNUP_ERROR_CONTENT_TEXT = "plans_invest_onboarding_signup_ko_message"

    const val SIGNUP_ERROR_FOOTER_TEXT_HELP = "signup_generic_help_button_title_format"

    // Signup tax residency

    const val SIGNUP_TAX_RESIDENCY_ACTIONS_BUTTON_CONFIRM = "generic_confirm"

    /**
     * Although it sits in the tax residency section, it holds the same citizenship hint value as
     * SIGNUP_CITIZENSHIP_CONTENT_LABEL_CITIZENSHIP.
     */
    const val SIGNUP_TAX_RESIDENCY_CONTENT_LABEL_CITIZENSHIP = "plans_invest_onboarding_citizenship_hint"
    const val SIGNUP_TAX_RESIDENCY_CONTENT_LABEL_TAX_CODE = "plans_invest_onboarding_tax_code_hint"
    const val SIGNUP_TAX_RESIDENCY_CONTENT_TEXT_MESSAGE = "plans_invest_onboarding_citizenship_confirm_message"
    /**
     * Only the title and the tax code hint are specific to tax residency; the other values in this
     * section are shared with citizenship or generic keys.
     */
    const val SIGNUP_TAX_RESIDENCY_CONTENT_TITLE = "plans_invest_onboarding_residence_tax_confirm_title"
    const val SIGNUP_TAX_RESIDENCY_FOOTER_TEXT_HELP = "signup_generic_help_button_title_format"

    // Transactions

    const val TRANSACTIONS_CONTENT_TEXT_AMOUNT = "saving_plan_item_description"
    /**
     * Same value as DOCUMENTS_DETAILS_CONTENT_TEXT_EMPTY.
     */
    const val TRANSACTIONS_CONTENT_TEXT_EMPTY = "history_no_transaction_msg"
    const val TRANSACTIONS_HEADER_TITLE = "investment_details_order_detail"

    // Tutorial

    const val TUTORIAL_CONTENT_TEXT_1 = "investment_tutorial_description_1"
    /**
     * Titles and descriptions pair by their numeric suffix, 1 to 3, and MAIN is the only
     * unnumbered title.
     */
    const val TUTORIAL_CONTENT_TEXT_2 = "investment_tutorial_description_2"
    const val TUTORIAL_CONTENT_TEXT_3 = "investment_tutorial_description_3"
    const val TUTORIAL_CONTENT_TITLE_1 = "investment_tutorial_title_1"
    const val TUTORIAL_CONTENT_TITLE_2 = "investment_tutorial_title_2"
    const val TUTORIAL_CONTENT_TITLE_3 = "investment_tutorial_title_3"
    const val TUTORIAL_CONTENT_TITLE_MAIN = "investment_tutorial_main_title"
    const val TUTORIAL_ACTIONS_BUTTON_START = "investment_tutorial_button_title"
    /**
     * The regulation footer uses a plans_invest_onboarding_ value, unlike the investment_tutorial_
     * values above it.
     */
    const val TUTORIAL_FOOTER_TEXT_REGULATION = "plans_invest_onboarding_termsconditions_regulation"

    // Wallet sheet

    const val WALLET_SHEET_ACTIONS_BUTTON_CONFIRM = "generic_confirm"
    /**
     * Besides the balance, the wallet sheet reuses generic_confirm and the same FROM and TOPUP
     * values as the selected wallet section.
     */
    const val WALLET_SHEET_CONTENT_TEXT_BALANCE = "balance_title"
    const val WALLET_SHEET_CONTENT_TEXT_FROM = "generic_key_from"
    const val WALLET_SHEET_CONTENT_TEXT_TOPUP = "standard_topup_no_fee_description"
    const val WALLET_SHEET_FOOTER_TEXT_DISCLAIMER = "invest_bank_order_disclaimer"
    const val WALLET_SHEET_HEADER_TEXT = "more_ways_to_add_funds_subtitle"
    /**
     * The header title and header text share the more_ways_to_add_funds_ prefix and differ only by
     * their last word.
     */
    const val WALLET_SHEET_HEADER_TITLE = "more_ways_to_add_funds_title"
}
