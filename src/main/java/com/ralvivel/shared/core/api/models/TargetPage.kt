/*
 * Maps each destination to a fixed lowercase string held in value; several strings differ from the
 * constant names, so any lookup must compare value and not name.
 */
package com.ralvivel.shared.core.api.models

enum class TargetPage(val value: String) {
    FLEXBEN_SECTION("flexben_section"),
    /**
     * The string is only cge, so code matching on value must not expect a flexben prefix.
     */
    FLEXBEN_CGE("cge"),
    DISCOVER("discover"),
    /**
     * The value is direct_purchases, not discover_purchases, so a lookup derived from the name
     * would miss it.
     */
    DISCOVER_PURCHASES("direct_purchases"),
    ACTIVITIES("activities"),
    REIMBURSEMENTS("reimbursements"),
    FRINGE_SECTION("fringe_section"),
    SEND_MESSAGE("send_message"),
    HELP_CENTER("help_center"),
    PERSONAL_IBAN("personal_iban"),
    WELFARE("welfare"),
    DOCUMENTS("documents"),
    REFERRAL_CODE("referral_code"),
    BUDGET("budget"),
    TOP_UP_BANKS("top_up_banks"),
    CARDS("cards"),
    SCHEDULED_PAYMENTS("scheduled_payments"),
    PAYMENT_SETTINGS("payment_settings"),
    LINK_WELFARE("link_welfare"),
    PERSONAL_INFO("personal_info"),
    NOTIFICATIONS("notifications"),
    SECURITY("security"),
    APP_SETTINGS("app_settings"),
    LOG_OUT("log_out"),
    DELETE_ACCOUNT("delete_account"),
    NEWS_SEE_ALL("news_see_all"),
    EXTRA_CASHBACK("extra_cashback"),
    LIQUIDITY("liquidity"),
    CREATE_NEW("create_new"),
    EXISTING_GROUP_COLLECTION("existing_group_collection")
}
