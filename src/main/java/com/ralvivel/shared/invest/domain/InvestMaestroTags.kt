/*
 * Holds compile-time string keys for the investment screens. The names group them by widget or
 * sheet and by role: content text, title, action button or chip. The object has no behaviour, and
 * callers read the constants directly. Because they are const val, their values are inlined
 * wherever they are used. Some names share one value, so changing one constant does not change its
 * twin.
 */
package com.ralvivel.shared.invest.domain

object InvestMaestroTags {

    // Widgets

    // Earnings
    const val EARNINGS_WIDGET_CONTENT_TEXT_LAST_MONTH = "investment_details_earned_last_month"
    const val EARNINGS_WIDGET_CONTENT_TEXT_ALL_TIME = "investment_details_earned_all_time"

    // Recurring
    const val RECURRING_WIDGET_CONTENT_TEXT_DESCRIPTION =
        "investment_details_recurring_card_description"
    const val RECURRING_WIDGET_CONTENT_TITLE_REGULAR = "investment_details_recurring_card_title"
    const val RECURRING_WIDGET_CONTENT_TITLE_BANK =
        "investment_details_recurring_card_bank_title"

    // Progress
    const val PROGRESS_WIDGET_CONTENT_TITLE = "investment_details_progress_card_title"
    const val PROGRESS_WIDGET_CONTENT_TEXT_GOAL_DESCRIPTION =
        "investment_details_progress_card_goal_description"
    const val PROGRESS_WIDGET_CONTENT_TEXT_DESCRIPTION =
        "investment_details_progress_card_description"

    // Boost
    const val BOOST_WIDGET_CONTENT_TITLE = "investment_details_boost_card_title"
    const val BOOST_WIDGET_CONTENT_TEXT_DESCRIPTION =
        "investment_details_boost_card_description"

    // Methods
    const val METHODS_WIDGET_CONTENT_TITLE = "investment_details_savings_card_title"
    /**
     * The methods widget values carry a savings prefix rather than a methods one, so searching by
     * value finds them under savings.
     */
    const val METHODS_WIDGET_CONTENT_TEXT_DESCRIPTION =
        "investment_details_savings_card_description"
    const val METHODS_WIDGET_CONTENT_TEXT_PERIODIC = "investment_details_savings_methods_periodic"
    const val METHODS_WIDGET_CONTENT_TEXT_REMAINING_BALANCE =
        "investment_details_savings_remaining_balance"
    const val METHODS_WIDGET_CONTENT_TEXT_CASHBACK = "investment_details_savings_cashback"
    const val METHODS_WIDGET_CONTENT_TEXT_SPARE_CHANGE =
        "investment_details_savings_spare_change"
    const val METHODS_WIDGET_ACTIONS_BUTTON_ADD_METHODS = "investment_details_savings_add_methods_button"

    // Activities
    const val ACTIVITIES_WIDGET_CONTENT_TITLE = "investment_details_activities_card_title"
    const val ACTIVITIES_WIDGET_CONTENT_TEXT_DESCRIPTION =
        "investment_details_activities_card_description"
    /**
     * Unlike the other activity keys, this value has no investment_details_ prefix.
     */
    const val ACTIVITIES_WIDGET_CONTENT_TEXT_NO_TRANSACTIONS =
        "history_no_transaction_msg"

    // Automations
    const val AUTOMATIONS_WIDGET_CONTENT_TITLE = "your_automations_title"
    const val AUTOMATIONS_WIDGET_CONTENT_TEXT_BALANCE = "balance_title"
    /**
     * Same value as TRANSACTION_SHEET_CONTENT_TEXT_FROM.
     */
    const val AUTOMATIONS_WIDGET_CONTENT_TEXT_FROM = "generic_key_from"
    /**
     * Same value as PROGRESS_WIDGET_CONTENT_TEXT_DESCRIPTION, so the automations manage text and
     * the progress card description use one key. Give it its own value to let them differ.
     */
    const val AUTOMATIONS_WIDGET_CONTENT_TEXT_MANAGE =
        "investment_details_progress_card_description"

    const val AUTOMATIONS_WIDGET_CONTENT_TITLE_SPARE_CHANGE = "saving_spare_change_plan_name"
    /**
     * Only daily, weekly and monthly have frequency keys here.
     */
    const val AUTOMATIONS_WIDGET_CONTENT_TEXT_FREQUENCY_DAILY =
        "saving_frequency_daily"
    const val AUTOMATIONS_WIDGET_CONTENT_TEXT_FREQUENCY_WEEKLY =
        "saving_frequency_weekly"
    const val AUTOMATIONS_WIDGET_CONTENT_TEXT_FREQUENCY_MONTHLY =
        "saving_frequency_monthly"
    const val AUTOMATIONS_WIDGET_CONTENT_TEXT_SPARE_CHANGE_SUBTITLE =
        "recurring_widget_spare_change_subtitle"

    // Transaction Sheet

    const val TRANSACTION_SHEET_CONTENT_TEXT_SCHEDULED = "generic_scheduled"
    const val TRANSACTION_SHEET_CONTENT_TEXT_BALANCE = "profile_transaction_single_balance"
    const val TRANSACTION_SHEET_CONTENT_TEXT_ORDER_FAILED = "investment_detail_order_failed"
    const val TRANSACTION_SHEET_CONTENT_TEXT_FROM = "generic_key_from"
    const val TRANSACTION_SHEET_CONTENT_TEXT_TAX_COMPENSATION = "invest_taxes_compensation"
    const val TRANSACTION_SHEET_CONTENT_TEXT_TOTAL_AMOUNT = "pay_total_amount"
    /**
     * The constant's name and its value differ: this capital gains tax text points at a
     * plans_invest multiple-orders title key.
     */
    const val TRANSACTION_SHEET_CONTENT_TEXT_CAPITAL_GAINS_TAX =
        "plans_invest_multiple_orders_capital_gains_title"
    const val TRANSACTION_SHEET_CONTENT_TEXT_LEARN_MORE = "investment_details_learn_more"
    const val TRANSACTION_SHEET_CONTENT_TEXT_SCHEDULED_DISCLAIMER =
        "plans_invest_scheduled_disclaimer_message"

    /**
     * Action buttons of the transaction sheet, following the content texts above.
     */
    const val TRANSACTION_SHEET_ACTIONS_BUTTON_VIEW_CONFIRMATION =
        "investment_details_view_order_confirmation"
    const val TRANSACTION_SHEET_ACTIONS_BUTTON_SEE_ALL =
        "investment_details_see_all_transactions"

    // Order Sheet
    const val ORDER_SHEET_ACTIONS_CHIP_SEE_DETAILS = "invest_withdraw_see_more_details"
    /**
     * Close uses the shared generic_close key rather than an investment-specific one.
     */
    const val ORDER_SHEET_ACTIONS_BUTTON_CLOSE = "generic_close"

    // Boost Tooltip

    const val BOOST_TOOLTIP_CONTENT_TITLE = "tooltip_saving_plans_boost_title"
    const val BOOST_TOOLTIP_CONTENT_TEXT_MESSAGE = "tooltip_saving_plans_boost_message"
    const val BOOST_TOOLTIP_ACTIONS_BUTTON_NEXT = "tooltip_next_button_last_title"

    // Fund Item

    const val FUND_ITEM_ACTIONS_BUTTON_EXPLORE = "generic_explore"

    // FUND SHEET

    const val FUND_ITEM_CONTENT_TEXT_EARNED_ALL_TIME = "plan_invest_earned_all_time_title"
    /**
     * The fund sheet keys use the FUND_ITEM_ prefix, the same as the fund item's explore button,
     * so the prefix alone does not tell item from sheet.
     */
    const val FUND_ITEM_CONTENT_TEXT_AMOUNT_TITLE = "saving_plan_detail_amount_title"
}
