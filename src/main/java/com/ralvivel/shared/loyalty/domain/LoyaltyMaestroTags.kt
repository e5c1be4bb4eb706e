/*
 * Gathers the fixed string keys used by the loyalty screens, grouped by prefix for the score card,
 * activities widget, budget bonus widget and tiers sheet, transaction rows, payment content and
 * box, and the claimable tag. Each value is a compile-time constant, so it is inlined wherever it
 * is read.
 */
package com.ralvivel.shared.loyalty.domain

/**
 * Internal, so only code in the same module can read these keys.
 */
internal object LoyaltyMaestroTags {
    const val SCORE_CARD_CONTENT_TITLE = "your_rewards"

    const val ACTIVITIES_WIDGET_CONTENT_TITLE = "general_activities"
    const val ACTIVITIES_WIDGET_CONTENT_TEXT_SEE_ALL = "general_see_all"
    
    const val BUDGET_BONUS_WIDGET_CONTENT_TITLE = "budget_bonus_title"
    const val BUDGET_BONUS_WIDGET_CONTENT_TEXT_SUBSCRIBED = "loyalty_extra_widget_subscribed_description"
    const val BUDGET_BONUS_WIDGET_CONTENT_TEXT_SUBTITLE_NOT_ENABLED = "budget_bonus_subtitle_not_enabled"
    /**
     * Three separate join-button keys, one each for the below-threshold, above-threshold and
     * zero-budget cases.
     */
    const val BUDGET_BONUS_WIDGET_ACTIONS_BUTTON_JOIN_BELOW = "budget_bonus_join_below_threshold"
    const val BUDGET_BONUS_WIDGET_ACTIONS_BUTTON_JOIN_ABOVE = "budget_bonus_join_above_threshold"
    const val BUDGET_BONUS_WIDGET_ACTIONS_BUTTON_JOIN_ZERO = "budget_bonus_join_zero_budget"

    /**
     * Joined and increase are the two button keys of the tiers sheet, and their values share the
     * loyalty_extra_tiers_bs prefix.
     */
    const val BUDGET_TIERS_SHEET_ACTIONS_BUTTON_JOINED = "loyalty_extra_tiers_bs_button_above_threshold"
    const val BUDGET_TIERS_SHEET_ACTIONS_BUTTON_INCREASE = "loyalty_extra_tiers_bs_button_under_threshold"
    const val BUDGET_TIERS_SHEET_CONTENT_TEXT_YOU_ARE_HERE = "budget_bonus_you_are_here"
    const val BUDGET_TIERS_SHEET_CONTENT_TEXT_MORE_INFO = "budget_bonus_more_info"
    /**
     * Unlike its neighbours, this value carries a generic_ prefix rather than a budget one.
     */
    const val BUDGET_TIERS_SHEET_CONTENT_TEXT_TRANSACTION = "generic_transaction"
    const val BUDGET_TIERS_SHEET_CONTENT_TEXT_DESCRIPTION = "budget_tiers_bottom_sheet_description"
    const val BUDGET_TIERS_SHEET_CONTENT_TITLE = "budget_tiers_title"


    const val TRANSACTION_ITEM_CONTENT_TEXT_REDEEM = "loyalty_movement_redeem"
    const val TRANSACTION_ITEM_CONTENT_TEXT_LEVEL_REWARD = "loyalty_level_reward"
    const val TRANSACTION_ITEM_CONTENT_TEXT_PLUS_LABEL = "loyalty_plus_transaction_label"
    const val TRANSACTION_ITEM_CONTENT_TEXT_EXTRA_POINTS = "generic_extra_points"

    const val PAYMENT_CONTENT_ACTIONS_BUTTON_DISCOVER = "discover_loyalty"

    const val PAYMENT_BOX_CONTENT_TEXT_USE_ALL = "generic_use_all_points"
    const val PAYMENT_BOX_CONTENT_TEXT_USE_POINTS = "use_loyalty_points"

    const val CLAIMABLE_TAG_TEXT = "generic_claim"

}
