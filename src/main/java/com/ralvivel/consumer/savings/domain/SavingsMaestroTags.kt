/*
 * Gathers the Maestro test tag strings for the savings screens into one object of compile-time
 * constants, grouped by screen and by the part of the screen each tag marks. Nothing here computes
 * or checks a value; the object only holds plain strings. Many values repeat across constants, so
 * tags on different screens can share one string while each constant can still be changed on its
 * own. Because these are const val, Kotlin inlines the values where they are used, so code that
 * reads them must be recompiled after a change.
 */
package com.ralvivel.consumer.savings.domain

/**
 * Maestro test tags for the Savings feature.
 */
object SavingsMaestroTags {

    // --- Products screen ---
    const val PRODUCTS_HEADER_TITLE_APPBAR = "services_saving_title"
    /**
     * The regular and interest tabs hold different values, so each tab has its own tag.
     */
    const val PRODUCTS_TABS_TAB_REGULAR =
        "plans_invest_product_selector_filter_no_interest_title"
    const val PRODUCTS_TABS_TAB_INTEREST =
        "plans_invest_product_selector_filter_interest_title"
    const val PRODUCTS_CONTENT_TEXT_SUBTITLE =
        "plans_invest_product_selector_title"
    /**
     * Each tab has its own footer tag: the footnote goes with the interest tab and the terms text
     * with the regular tab.
     */
    const val PRODUCTS_FOOTER_TEXT_INTEREST_FOOTNOTE =
        "plans_invest_product_selector_footnote_v2"
    const val PRODUCTS_FOOTER_TEXT_REGULAR_TERMS =
        "plans_invest_liquidity_onboarding_termsconditions_regulation"

    // --- Products screen: Empty state ---
    const val PRODUCTS_EMPTY_CONTENT_TITLE =
        "plans_invest_product_selector_not_available_title"
    /**
     * There are two alternative empty-state messages, one for the tax-code case and one without
     * it, and their values differ, so either can be targeted.
     */
    const val PRODUCTS_EMPTY_CONTENT_TEXT_MESSAGE_WITH_TAX =
        "plans_invest_product_selector_add_tax_code_message"
    const val PRODUCTS_EMPTY_CONTENT_TEXT_MESSAGE_NO_TAX =
        "plans_invest_product_selector_not_available_message"
    const val PRODUCTS_EMPTY_ACTIONS_BUTTON_ADD_TAX =
        "plans_invest_product_selector_add_tax_code_button"
    const val PRODUCTS_EMPTY_FOOTER_TEXT_LEARN_MORE =
        "plans_invest_product_selector_tax_code_learn_more"

    // --- Products screen: Item ---
    const val PRODUCT_ITEM_PILL_TEXT_UNLIMITED =
        "plans_invest_product_unlimited_pill_title"
    const val PRODUCT_ITEM_PILL_TEXT_ALREADY_CREATED =
        "plans_invest_product_already_created_pill_title"
    const val PRODUCT_ITEM_PILL_TEXT_CREATED_COUNT =
        "plans_invest_product_created_pill_title"
    const val PRODUCT_ITEM_ACTIONS_BUTTON_CREATE =
        "saving_intro_create_button"

    // --- Savings home screen ---
    const val SAVINGS_HOME_HEADER_TITLE_APPBAR = "services_saving_title"
    /**
     * Same value as SAVINGS_HOME_HEADER_TITLE_APPBAR and PRODUCTS_HEADER_TITLE_APPBAR, so matching
     * this string alone does not show which of these titles is on screen.
     */
    const val SAVINGS_HOME_HEADER_TITLE = "services_saving_title"
    const val SAVINGS_HOME_CONTENT_TITLE_HEADER =
        "savings_plans_header_title"
    const val SAVINGS_HOME_CONTENT_TEXT_EARNED =
        "investment_fund_earned_all_time"
    /**
     * Unlike the values around it, this value is the constant's own name in lower case.
     */
    const val SAVINGS_HOME_ACTIONS_CHIP_AMOUNT_VISIBILITY =
        "savings_home_actions_chip_amount_visibility"
    /**
     * This constant and the two CREATE variants below all hold the same string; because the names
     * are separate, one value can change without affecting code that uses the others.
     */
    const val SAVINGS_HOME_ACTIONS_BUTTON_CREATE =
        "plans_create_new_action_title"
    const val SAVINGS_HOME_ACTIONS_BUTTON_CREATE_EMPTY =
        "plans_create_new_action_title"
    const val SAVINGS_HOME_ACTIONS_BUTTON_CREATE_WITH_FUNDS =
        "plans_create_new_action_title"

    // --- Details screen ---
    const val DETAILS_HEADER_ACTIONS_BUTTON_INFO =
        "generic_info"
    const val DETAILS_CONTENT_TEXT_CURRENT_YIELD =
        "invest_detail_current_yield"
    const val DETAILS_FOOTER_TEXT_DISCLAIMER =
        "investment_details_disclaimer"
    const val DETAILS_ACTIONS_BUTTON_WITHDRAW =
        "investment_details_withdraw_button"
    /**
     * The interest and regular add buttons hold different values, and the add-funds screens
     * further down reuse these two strings for their own titles and buttons.
     */
    const val DETAILS_ACTIONS_BUTTON_ADD_FUNDS_INTEREST =
        "investment_details_add_funds_button"
    const val DETAILS_ACTIONS_BUTTON_ADD_MONEY_REGULAR =
        "investment_details_add_money_button"

    // --- Details screen: Settings sheet ---
    const val SETTINGS_SHEET_ACTIONS_BUTTON_CANCEL =
        "generic_cancel"
    /**
     * These generic values are shared with other sheets; for example,
     * SETTINGS_IMAGE_SHEET_ACTIONS_BUTTON_CANCEL holds the same cancel string.
     */
    const val SETTINGS_SHEET_ACTIONS_BUTTON_DELETE =
        "generic_delete"
    const val SETTINGS_SHEET_ACTIONS_BUTTON_EDIT =
        "generic_edit"

    // --- Details screen: Settings sheet (nested sheets) ---
    const val EDIT_GOAL_CONTENT_TITLE =
        "saving_plan_detail_target"
    /**
     * Same string as EDIT_GOAL_DIALOG_TEXT_DESCRIPTION, so the content description and the dialog
     * description share one tag.
     */
    const val EDIT_GOAL_CONTENT_TEXT_DESCRIPTION =
        "saving_plan_edit_target_description"
    const val EDIT_GOAL_ACTIONS_BUTTON_CONFIRM =
        "generic_confirm"
    const val EDIT_GOAL_DIALOG_TITLE =
        "saving_plan_edit_target_title"
    const val EDIT_GOAL_DIALOG_TEXT_DESCRIPTION =
        "saving_plan_edit_target_description"
    const val EDIT_GOAL_DIALOG_BUTTON_CLEAR =
        "saving_plan_edit_target_clear"
    /**
     * Same value as TAX_CODE_FOOTER_TEXT_HELP.
     */
    const val EDIT_GOAL_FOOTER_TEXT_HELP =
        "signup_generic_help_button_title_format"

    const val SETTINGS_IMAGE_SHEET_CONTENT_TITLE =
        "saving_plan_setting_edit_picture"
    const val SETTINGS_IMAGE_SHEET_ACTIONS_BUTTON_TAKE_PHOTO =
        "generic_take_a_picture"
    const val SETTINGS_IMAGE_SHEET_ACTIONS_BUTTON_OPEN_GALLERY =
        "generic_open_gallery"
    const val SETTINGS_IMAGE_SHEET_ACTIONS_BUTTON_CREATE_ICON =
        "icon_builder_title"
    const val SETTINGS_IMAGE_SHEET_ACTIONS_BUTTON_CANCEL =
        "generic_cancel"

    // --- Share sheet ---
    const val SHARE_CONTENT_TITLE =
        "share_title"
    const val SHARE_CONTENT_TEXT_DESCRIPTION =
        "invest_details_share_description"

    // --- Add-funds screen (regular plans) ---
    const val ADD_FUNDS_REGULAR_HEADER_TITLE_APPBAR =
        "investment_details_add_funds_button"
    const val ADD_FUNDS_REGULAR_CONTENT_CHIP_FROM_BALANCE =
        "from_balance"
    const val ADD_FUNDS_REGULAR_SNACKBAR_TEXT_FIRST_DEPOSIT =
        "plans_invest_first_deposit_message"
    /**
     * Holds the same value as DETAILS_ACTIONS_BUTTON_ADD_MONEY_REGULAR, while the app bar title
     * above holds the interest add-funds string.
     */
    const val ADD_FUNDS_REGULAR_ACTIONS_BUTTON_PRIMARY =
        "investment_details_add_money_button"

    // --- Withdraw screen (regular plans) ---
    const val WITHDRAW_REGULAR_HEADER_TITLE_APPBAR =
        "plans_invest_withdraw_funds_title"
    const val WITHDRAW_REGULAR_CONTENT_CHIP_FROM =
        "generic_key_from"
    const val WITHDRAW_REGULAR_ACTIONS_BUTTON_WITHDRAW =
        "saving_plan_operation_withdraw_button"

    // --- Interest-bearing plan creation flow ---
    const val INTEREST_RECURRING_CONTENT_TITLE =
        "recurring_from_bank_title"
    const val INTEREST_RECURRING_CONTENT_TEXT_LEARN_MORE =
        "invest_settings_recurring_learn_more"
    /**
     * This tax and no-tax disclaimer pair recurs unchanged for the spare change step and for the
     * interest add-funds footer.
     */
    const val INTEREST_RECURRING_FOOTER_TEXT_DISCLAIMER_TAX =
        "plan_invest_creation_scheduled_buy_order_disclaimer"
    const val INTEREST_RECURRING_FOOTER_TEXT_DISCLAIMER_NO_TAX =
        "plan_invest_creation_scheduled_buy_order_disclaimer_no_tax_withholding"
    /**
     * The same generic_next value is used by NAV_BUTTONS_ACTIONS_BUTTON_NEXT and
     * TAX_CODE_ACTIONS_BUTTON_NEXT.
     */
    const val INTEREST_RECURRING_ACTIONS_BUTTON_NEXT =
        "generic_next"

    /**
     * The interest goal header uses plans_invest strings, which differ from the saving_plan
     * strings of the regular goal header further down.
     */
    const val INTEREST_GOAL_CONTENT_TITLE =
        "plans_invest_creation_goal_header_title"
    const val INTEREST_GOAL_CONTENT_TEXT_MESSAGE =
        "plans_invest_creation_goal_header_message"

    const val NAME_IMAGE_CONTENT_TEXT_PLACEHOLDER =
        "saving_plan_name_placeholder"

    const val NAV_BUTTONS_ACTIONS_BUTTON_SKIP =
        "generic_skip"
    const val NAV_BUTTONS_ACTIONS_BUTTON_NEXT =
        "generic_next"

    const val INTEREST_CARD_CONTENT_TITLE =
        "plans_invest_try_it_title"
    const val INTEREST_CARD_CONTENT_TEXT_DESCRIPTION =
        "plans_invest_try_it_description"
    const val INTEREST_CARD_ACTIONS_BUTTON =
        "plans_invest_try_it_button"

    /**
     * Shares its value with METHODS_CONTENT_TITLE, and the create button below shares its value
     * with METHODS_ACTIONS_BUTTON_CREATE.
     */
    const val INTEREST_SPARE_CHANGE_CONTENT_TITLE =
        "saving_plan_new_plan_additional_configurations_header_title"
    const val INTEREST_SPARE_CHANGE_CONTENT_TEXT_TITLE =
        "saving_spare_change_plan_name"
    const val INTEREST_SPARE_CHANGE_FOOTER_TEXT_DISCLAIMER_TAX =
        "plan_invest_creation_scheduled_buy_order_disclaimer"
    const val INTEREST_SPARE_CHANGE_FOOTER_TEXT_DISCLAIMER_NO_TAX =
        "plan_invest_creation_scheduled_buy_order_disclaimer_no_tax_withholding"
    const val INTEREST_SPARE_CHANGE_ACTIONS_BUTTON_CREATE =
        "button_create_title"

    // --- Creation flow: Save & Recurring (regular plans) ---
    const val REGULAR_GOAL_CONTENT_TITLE =
        "saving_plan_new_plan_goal_header_title"
    const val REGULAR_GOAL_CONTENT_TEXT_MESSAGE =
        "saving_plan_new_plan_goal_header_message"
    const val REGULAR_RECURRING_CONTENT_TITLE =
        "saving_plan_new_plan_configuration_header_title"
    const val REGULAR_RECURRING_CONTENT_TEXT_HELP =
        "saving_scheduled_plan_help_message"

    // --- Creation flow: Add funds (interest-bearing plans) ---
    const val ADD_FUNDS_INTEREST_HEADER_TITLE_APPBAR =
        "investment_details_add_funds_button"
    /**
     * The warning and the description for a plan that is not active each have their own value.
     */
    const val ADD_FUNDS_INTEREST_DIALOG_TEXT_WARNING =
        "saving_operation_denied_plan_not_active_warning"
    const val ADD_FUNDS_INTEREST_DIALOG_TEXT_DESCRIPTION =
        "saving_operation_denied_plan_not_active_description"
    /**
     * Same string as the app bar title above and as DETAILS_ACTIONS_BUTTON_ADD_FUNDS_INTEREST.
     */
    const val ADD_FUNDS_INTEREST_ACTIONS_BUTTON_PRIMARY =
        "investment_details_add_funds_button"
    const val ADD_FUNDS_INTEREST_FOOTER_TEXT_DISCLAIMER_TAX =
        "plan_invest_creation_scheduled_buy_order_disclaimer"
    const val ADD_FUNDS_INTEREST_FOOTER_TEXT_DISCLAIMER_NO_TAX =
        "plan_invest_creation_scheduled_buy_order_disclaimer_no_tax_withholding"

    // --- Creation flow: Tax code ---
    const val TAX_CODE_CONTENT_TITLE =
        "plans_invest_add_tax_code_title"
    const val TAX_CODE_CONTENT_TEXT_DESCRIPTION =
        "plans_invest_add_tax_code_description"
    const val TAX_CODE_CONTENT_TEXT_WARNING =
        "plans_invest_add_tax_code_warning"
    const val TAX_CODE_ACTIONS_BUTTON_NEXT =
        "generic_next"
    const val TAX_CODE_FOOTER_TEXT_HELP =
        "signup_generic_help_button_title_format"

    // --- Withdraw screen (interest-bearing plans) ---
    const val WITHDRAW_INTEREST_HEADER_TITLE_APPBAR =
        "plans_invest_withdraw_funds_title"
    const val WITHDRAW_INTEREST_CONTENT_TEXT_BALANCE =
        "balance_title"
    /**
     * Same value as WITHDRAW_REGULAR_CONTENT_CHIP_FROM; the regular withdraw group here has no
     * balance or to tag.
     */
    const val WITHDRAW_INTEREST_CONTENT_CHIP_FROM =
        "generic_key_from"
    const val WITHDRAW_INTEREST_CONTENT_TEXT_TO =
        "generic_key_to"
    const val WITHDRAW_INTEREST_ACTIONS_BUTTON_REVIEW =
        "button_review_order_title"

    // --- Methods screen (saving creation flow) ---
    const val METHODS_CONTENT_TITLE =
        "saving_plan_new_plan_additional_configurations_header_title"
    const val METHODS_ACTIONS_BUTTON_CREATE =
        "button_create_title"
}
