package com.ralvivel.consumer.invest.presentation

/**
 * Each value is the event name that analytics receives, so changing a string splits that event's
 * history; renaming a constant does not.
 */
private const val INVEST_MULTIPLE_TRANSACTIONS_SEE_ALL: String = "invest_multiple_transactions_see_all"
private const val INVEST_TRANSACTION_SUMMARY_SEE_ALL: String = "invest_transaction_summary_see_all"
private const val INVEST_INFO: String = "invest_info"
private const val INVEST_TOP_UP_SOURCE: String = "invest_top_up_source"
private const val INVEST_TOP_UP_SOURCE_CONFIRM: String = "invest_top_up_source_confirm"
private const val INVEST_DOCUMENT: String = "invest_document"
private const val INVEST_DOCUMENTS: String = "invest_documents"
private const val INVEST_DOCUMENT_CATEGORY_TAP: String = "invest_document_category_tap"
private const val INVEST_DOCUMENT_TAP: String = "invest_document_tap"
private const val LIQUIDITY_PLAN_SHARE_BUTTON: String = "liquidity_plan_share_button"
private const val LIQUIDITY_PLAN_SHARE_QR: String = "liquidity_plan_share_qr"
private const val LIQUIDITY_PLAN_SETTINGS: String = "liquidity_plan_settings"
private const val INVEST_ADD: String = "invest_add"
private const val LIQUIDITY_PLAN_ADD_METHOD: String = "liquidity_plan_add_method"
/**
 * The value spells "moneybox" as one word, unlike the "money_box" events below; keep the string as
 * it is so the event name stays the same.
 */
private const val INVEST_REDIRECT_REMUNERATED_MONEY_BOX: String = "invest_redirect_remunerated_moneybox"
private const val INVEST_FUND_DETAILS: String = "invest_fund_details"
private const val INVEST_FUND_EXPLORE: String = "invest_fund_explore"
private const val INVEST_FUND_BACK: String = "invest_fund_back"
private const val INVEST_FUND_INFO: String = "invest_fund_info"
private const val INVEST_FUND_VISIT_PAGE: String = "invest_fund_visit_page"
private const val INVEST_FUND_DOCUMENT: String = "invest_fund_document"
private const val INVEST_WITHDRAW: String = "invest_withdraw"
private const val INVEST_WITHDRAW_BEFORE_CLOSING: String = "invest_withdraw_before_closing"
private const val INVEST_FUND_START_INVESTING: String = "invest_fund_start_investing"
private const val INVEST_CREATE_NEW: String = "invest_create_new"
private const val INVEST_TYPE_CREATE: String = "invest_type_create"
private const val INVEST_SPARE_CHANGE_TOGGLE: String = "invest_spare_change_toggle"
private const val INVEST_TNC_TOGGLE: String = "invest_tnc_toggle"
private const val INVEST_TYPE_TOGGLE: String = "invest_type_toggle"
private const val INVEST_REVIEW_ORDER: String = "invest_review_order"
/**
 * The value drops "deposit" from the constant's name; the string is what gets sent.
 */
private const val INVEST_SET_RECURRING_DEPOSIT_FROM_BANK: String = "invest_set_recurring_from_bank"
private const val INVEST_SET_RECURRING_DEPOSIT: String = "invest_set_recurring_deposit"
private const val INVEST_AUTOMATIONS_MANAGE: String = "invest_automations_manage"
private const val LIQUIDITY_PLAN_MANAGE_SAVINGS_METHODS: String = "liquidity_plan_manage_savings_methods"
private const val INVEST_CAPITAL_GAINS_INFO: String = "invest_capital_gains_info"
private const val INVEST_SETTINGS: String = "invest_settings"
private const val INVEST_ONBOARDING_CONFIRM: String = "invest_onboarding_confirm"
private const val INVEST_START_ONBOARDING: String = "invest_start_onboarding"
private const val INVEST_TRY_IT: String = "invest_try_it"
private const val INVEST_CREATION_NEXT: String = "invest_creation_next"
private const val INVEST_CREATION_SKIP: String = "invest_creation_skip"
private const val INVEST_RENAME_MONEY_BOX: String = "invest_rename_money_box"
private const val INVEST_RENAME_MONEY_BOX_RESPONSE: String = "invest_rename_money_box_response"
private const val INVEST_EXIT: String = "invest_exit"
private const val INVEST_TRANSACTION_VIEW: String = "invest_transaction_view"
private const val INVEST_CONTEXT_MENU: String = "invest_context_menu"
private const val INVEST_CLOSE_MONEY_BOX: String = "invest_close_money_box"
private const val INVEST_APY_TAP: String = "invest_apy_tap"
private const val INVEST_TOP_UP_INFO: String = "invest_top_up_info"

/**
 * Parameter keys attached to the events above, naming where the event came from and which
 * component and value were involved.
 */
private const val ORIGIN_FLOW = "origin_flow"
private const val ORIGIN_PAGE = "origin_page"
private const val COMPONENT_NAME = "component_name"
private const val COMPONENT_VALUE = "component_value"
