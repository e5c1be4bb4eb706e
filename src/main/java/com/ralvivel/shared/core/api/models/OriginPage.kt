/*
 * Lists the pages a flow can start from, each paired with a fixed lowercase string key held in
 * value. All keys are distinct. No conversion is defined here, so callers read value directly. The
 * key is not always the snake-cased constant name.
 */
package com.ralvivel.shared.core.api.models

/**
 * Represents the origin page from where the flow has started
 *
 * @param value Association key
 */
enum class OriginPage(val value: String) {
    /**
     * The key is written "topup", without the underscore that the constant name has.
     */
    TOP_UP("topup"),
    PROFILE("profile"),
    SETTINGS("settings"),
    INTEREST_ACCOUNT("interest_account"),
    LIQUIDITY_PLAN("liquidity_plan"),
    /**
     * The key is "funds", not "fund_plan", so matching on name instead of value would fail for
     * this entry.
     */
    FUND_PLAN("funds"),
    FUND_SETUP("fund_setup"),
    INVEST_ADD_FUNDS("invest_add_funds"),
    LIQUIDITY_PLAN_CREATION("liquidity_plan_creation"),
    /**
     * The key has a prefix that the constant name does not carry, so always read value.
     */
    FUND_DETAILS("mmf_fund_details"),
    DETAIL_PAGE("detail_page"),
    EXPLORE("explore"),
    INTEREST_ACCOUNT_CREATION("interest_account_creation"),
    INVEST_MAIN_PAGE("invest_main_page"),
    NEW_INVEST_SELECT_TYPE("new_invest_select_type"),
    EDIT_SETTINGS("edit_settings"),
    NAME_AND_ICON("name_and_icon"),
    GOAL("goal"),
    RECURRING("recurring"),
    INVEST_RECURRING("invest_recurring"),
    ACTIVITIES("activities"),
    WITHDRAW("withdraw"),
    INTEREST_SAVING_DETAIL("interest_saving_detail"),
    PAYMENT("payment"),
    NAME("name"),
    ADDRESS("address"),
    TAXCODE("taxcode"),
    BIRTH_DETAILS("birth_details"),
    FLEXBEN_SECTION("flexben_section"),
    TRANSACTION_LIST("transaction_list"),
    EXPORT_REPORT("export_report"),
    FILTERS_BOTTOMSHEET("filters_bottomsheet"),
    REIMBURSEMENT("reimbursement"),
    LOYALTY_TAB("loyalty_tab"),
    /**
     * The key spells "bottomsheet" as one word, while the constant splits it into BOTTOM_SHEET.
     */
    LOYALTY_EXTRA_BOTTOM_SHEET("loyalty_extra_bottomsheet"),
    TNC_AND_PERMISSION("tnc_and_permission"),
    MOBILE_NUMBER("mobile_number"),
    EMAIL_ADDRESS("email_address"),
    HOME("home"),
    ACCOUNTS("accounts"),
    SAVINGS("savings"),
    INVESTMENT("investment"),
    SERVICES("services"),
    LOYALTY("loyalty"),
    SHOW_QR("show_qr"),
    SATISTAG_SETTINGS("satistag_settings")
}
