/*
 * Identifies each settings entry by a constant paired with its own lowercase string value.
 */
package com.ralvivel.consumer.settings.actions

/**
 * Each value is given explicitly and does not always match the constant's name. ASSISTANCE maps to
 * help_center and CONNECT_WITH_WELFARE to link_welfare, so matching on value gives different
 * results from matching on name.
 */
enum class SettingsKey(val value: String) {
    NEWS("news"),
    NEWS_SEE_ALL("news_see_all"),
    SEND_MESSAGE("send_message"),
    CONTACT_US("contact_us"),
    ASSISTANCE("help_center"),
    PERSONAL_IBAN("personal_iban"),
    WELFARE("welfare"),
    DOCUMENTS("documents"),
    REFERRAL_CODE("referral_code"),
    BUDGET("budget"),
    BANKS_TOP_UPS("top_up_banks"),
    CARDS("cards"),
    SCHEDULED_PAYMENTS("scheduled_payments"),
    PAYMENT_SETTINGS("payment_settings"),
    CONNECT_WITH_WELFARE("link_welfare"),
    EXTRA_CASHBACK("extra_cashback"),
    PERSONAL_INFORMATION("personal_info"),
    NOTIFICATIONS("notifications"),
    SECURITY("security"),
    APP_SETTINGS("app_settings"),
    DEV_MODE("dev_mode"),
    TRANSPARENCY("transparency"),
    AVERAGE_BALANCE("average_balance"),
    INVEST_BALANCE("invest_balance"),
    EXPORT_TRANSACTIONS("export_transactions"),
    LOG_OUT("log_out"),
    DELETE_ACCOUNT("delete_account")
}
