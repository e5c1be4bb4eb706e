/*
 * Maps each flow to the snake_case string held in value; most values are the lowercased constant
 * name, with the exceptions noted below.
 */
package com.ralvivel.shared.core.api.models

enum class OriginFlow(val value: String) {
    INVEST_GENERAL("invest_general"),
    FUNDS("funds"),
    INTEREST("interest"),
    CREATE_MONEY_BOX("create_money_box"),
    EXISTING_MONEY_BOX("existing_money_box"),
    EXPLORE("explore"),
    LIQUIDITY("liquidity"),

    ONBOARDING("onboarding"),

    RETURNING_USER_FUND_DETAILS("returning_user_fund_details"),

    CONTEXT_MENU("context_menu"),

    INVESTMENT_TRANSACTION_DETAIL("investment_transaction_detail"),

    DEPOSIT("deposit"),

    WITHDRAW("withdraw"),

    FIRST_DEPOSIT("first_deposit"),

    BACK("back"),

    FRONT("front"),

    FLEXBEN_SECTION("flexben_section"),

    TRANSACTION_LIST("transaction_list"),

    HOME("home"),
    /**
     * HOME and HOMEPAGE are separate constants with separate values, so one never matches the
     * other.
     */
    HOMEPAGE("homepage"),

    FEATURED("featured"),

    /**
     * The value is plural, direct_purchases, so it cannot be derived from the constant name.
     */
    DIRECT_PURCHASE("direct_purchases"),
    FILTERED("filtered"),

    FAMILY_PROFILE("family_profile"),
    FAMILY_PROFILE_ADD_FAMILY_MEMBER("family_profile_add_family_member"),
    FAMILY_PROFILE_ADD_MEDICAL_DOCUMENT("family_profile_add_medical_document"),

    FIRST_MEMBER("first_member"),

    ADD_NEW("add_new"),
    ADD_REIMBURSEMENT_INFO("add_reimbursement_info"),
    BENEFICIARY("beneficiary"),
    REIMBURSEMENT("reimbursement"),

    BNPL("bnpl"),

    STANDARD_PAYMENT("standard_payment"),

    LOGIN("login"),
    SIGNUP("signup"),
    REGISTRATION("registration"),

    AMAZON_SECTION("amazon_section"),
    /**
     * The value drops the underscore inside gift card: giftcard_section.
     */
    GIFT_CARD_SECTION("giftcard_section"),

    P2P("p2p"),

    MAX_SPEND("max_spend"),
    BALANCE("balance"),
    /**
     * These share names with Origin constants, but their values lack Origin's welfare_ prefix, so
     * the two enums' values differ.
     */
    MEAL_VOUCHERS("meal_vouchers"),
    BENEFITS("benefits"),
    FLEXBEN("flexben"),
    CGE("cge"),

    INVITE_SHOPS_BOTTOMSHEET("invite_shops_bottomsheet"),
    INVITE_FRIENDS("invite_friends"),

    EARN("earn"),
    USE("use"),

    BUY_AGAIN("buy_again"),
    WITH_REVIEW("with_review"),
    WITHOUT_REVIEW("without_review"),

    ALL("all"),
    YEAR("year"),
    MONTH("month"),
    CUSTOM("custom")
}
