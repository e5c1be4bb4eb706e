/*
 * Collects the string keys used by the budget screens as compile-time constants. They are grouped
 * in blocks by screen or sheet: rules, set budget, home, add money, change top-up, day picker,
 * frequency, bank transfer, withdraw info, budget info, manage budget, IBAN selection and personal
 * IBAN. Each name reads screen, then section (header, content, actions, footer, rules, section or
 * item), then role. The value is the key itself and often does not match the name. Several names
 * share one value, yet each constant is edited on its own, so changing one leaves its twins
 * unchanged.
 */
package com.ralvivel.consumer.budget.domain

/**
 * Because these are const val, each value is copied into calling code at compile time, so callers
 * in other modules see a change only after they are rebuilt.
 */
object BudgetMaestroTags {

    /**
     * The rules screen keys use "restore" wording that does not appear in the constant names.
     */
    const val BUDGET_RULES_HEADER_TITLE = "topup_budget_restore_title"
    const val BUDGET_RULES_HEADER_TEXT_SUBTITLE = "topup_budget_restore_subtitle"
    const val BUDGET_RULES_THRESHOLD_TITLE = "topup_budget_restore_threshold_title"
    /**
     * The _v2 suffix is part of the key, so it is a different key from the one without the suffix.
     */
    const val BUDGET_RULES_THRESHOLD_TEXT_SUBTITLE = "topup_budget_restore_threshold_subtitle_v2"
    const val BUDGET_RULES_ACTIONS_BUTTON_SAVE = "generic_save"
    const val BUDGET_RULES_ACTIONS_BUTTON_RESTORE = "button_restore_defaults_title"

    /**
     * The set budget screen has separate title and description keys for the first time and for
     * editing, so both pairs must be kept.
     */
    const val SET_BUDGET_HEADER_TITLE_FIRST_TIME = "wallet_size_picker_title_budget_first_format"
    const val SET_BUDGET_HEADER_TEXT_DESCRIPTION_FIRST_TIME = "wallet_size_picker_message_format"
    const val SET_BUDGET_HEADER_TITLE_EDIT = "wallet_size_picker_title_format_v2"
    const val SET_BUDGET_HEADER_TEXT_DESCRIPTION_EDIT = "wallet_size_picker_message_default_v2"
    const val SET_BUDGET_FOOTER_TEXT_DISCLAIMER = "generic_disclaimer_fee"
    /**
     * Same value as DAY_PICKER_ACTIONS_BUTTON_CONFIRM and SELECT_IBAN_ACTIONS_BUTTON_CONFIRM.
     */
    const val SET_BUDGET_ACTIONS_BUTTON_CONFIRM = "generic_confirm"
    /**
     * Same value as BUDGET_HOME_ACTIONS_BUTTON_EDIT, even though this button edits an IBAN.
     */
    const val SET_BUDGET_ACTIONS_BUTTON_EDIT_IBAN = "generic_edit"

    /**
     * The home screen keys come from several unrelated prefixes, such as group collections for add
     * money and saving plan for withdraw.
     */
    const val BUDGET_HOME_HEADER_TITLE_BALANCE = "balance_title"
    const val BUDGET_HOME_CARD_TITLE_BUDGET = "generic_budget"
    const val BUDGET_HOME_RULES_TITLE = "budget_rules"
    const val BUDGET_HOME_RULES_LABEL_FREQUENCY = "mobile_topups_recurring_topup_detail_frequency_title"
    const val BUDGET_HOME_RULES_LABEL_MIN_THRESHOLD = "mobile_topups_min_threshold"
    const val BUDGET_HOME_ACTIONS_BUTTON_ADD_MONEY = "group_collections_details_add_money_button"
    const val BUDGET_HOME_ACTIONS_BUTTON_WITHDRAW = "saving_plan_operation_withdraw_button"
    const val BUDGET_HOME_ACTIONS_BUTTON_SET = "set_budget"
    const val BUDGET_HOME_ACTIONS_BUTTON_EDIT = "generic_edit"
    const val BUDGET_HOME_FOOTER_TEXT_SAFETY = "safety_banner_text"

    /**
     * Unlike most entries, these two values are the lower-cased constant names themselves.
     */
    const val ADD_MONEY_HEADER_TITLE = "add_money_header_title"
    const val ADD_MONEY_ACTIONS_TEXT_CHANGE = "add_money_actions_text_change"

    const val CHANGE_TOPUP_HEADER_TITLE = "top_up_methods_change_title"
    const val CHANGE_TOPUP_HEADER_TEXT_MESSAGE = "top_up_methods_change_message"
    const val CHANGE_TOPUP_SECTION_LABEL_RECOMMENDED = "generic_recommended"
    const val CHANGE_TOPUP_SECTION_LABEL_BANK_TRANSFER = "generic_bank_transfer"
    const val CHANGE_TOPUP_ITEM_LABEL_UNAVAILABLE = "top_up_unavailable"

    const val DAY_PICKER_HEADER_TITLE = "top_up_advanced_popup_title_select_day"
    /**
     * Same value as FREQUENCY_ACTIONS_BUTTON_CANCEL.
     */
    const val DAY_PICKER_ACTIONS_BUTTON_CANCEL = "generic_cancel"
    const val DAY_PICKER_ACTIONS_BUTTON_CONFIRM = "generic_confirm"

    const val FREQUENCY_HEADER_TITLE = "consumer_recurring_create_frequency_title"
    const val FREQUENCY_ACTIONS_BUTTON_CANCEL = "generic_cancel"
    /**
     * Weekly and monthly are the only two frequency choice keys listed here.
     */
    const val FREQUENCY_ACTIONS_BUTTON_WEEKLY = "consumer_recurring_frequency_weekly"
    const val FREQUENCY_ACTIONS_BUTTON_MONTHLY = "consumer_recurring_frequency_monthly"

    const val BANK_TRANSFER_CONTENT_TITLE = "topup_inbound_sct_addmoney_warning_title"
    const val BANK_TRANSFER_CONTENT_TEXT_MESSAGE = "topup_inbound_sct_addmoney_warning_message"
    const val BANK_TRANSFER_ACTIONS_BUTTON_GO_ON = "generic_go_on"

    /**
     * Title and message come from two numbered parts of the same help text key family.
     */
    const val INFO_WITHDRAW_CONTENT_TITLE = "wallet_to_iban_help_message_1"
    const val INFO_WITHDRAW_CONTENT_TEXT_MESSAGE = "wallet_to_iban_help_message_2"

    const val BUDGET_INFO_CONTENT_TITLE = "what_is_a_budget_title"
    const val BUDGET_INFO_CONTENT_TEXT_DESCRIPTION = "what_is_a_budget_description"

    const val MANAGE_BUDGET_CONTENT_TITLE = "manage_budget_title"
    const val MANAGE_BUDGET_CONTENT_TEXT_SUBTITLE = "manage_budget_subtitle"
    const val MANAGE_BUDGET_ACTIONS_BUTTON_PRIMARY = "manage_budget_primary_button"
    const val MANAGE_BUDGET_ACTIONS_BUTTON_SECONDARY = "manage_budget_secondary_button"

    const val SELECT_IBAN_HEADER_TITLE = "select_iban_title"
    /**
     * The description key comes from a multi-IBAN disclaimer header, not from a select IBAN key.
     */
    const val SELECT_IBAN_HEADER_TEXT_DESCRIPTION = "multi_iban_topup_disclaimer_header_title"
    const val SELECT_IBAN_ACTIONS_BUTTON_CONFIRM = "generic_confirm"

    const val PERSONAL_IBAN_HEADER_TITLE = "pi_bank_top_bs_title"
    const val PERSONAL_IBAN_HEADER_TEXT_DESCRIPTION = "pi_bank_top_bs_description"
    const val PERSONAL_IBAN_ACTIONS_BUTTON_ACTIVATE = "pi_bank_top_up_bs_button_title"
    /**
     * A label key on the personal IBAN header, separate from its title and description.
     */
    const val PERSONAL_IBAN_HEADER_LABEL_NEW = "generic_new"

}
