/*
 * Holds the text keys the loyalty screens read, one constant per slot. Names follow a screen or
 * dialog prefix such as DISCOVER, ELIGIBLE, ENABLED, INFO, PROGRESS or HOW_TO_REACH, then a slot
 * such as HEADER, CONTENT, ACTIONS or SECTION. There is no state or logic here, only fixed values.
 */
package com.ralvivel.consumer.loyalty.domain

/**
 * Each member is a const val, so its string is copied into every call site at compile time;
 * changing a value means rebuilding the code that uses it. Being internal, the constants are
 * visible only within this module.
 */
internal object LoyaltyMaestroTags {

    /**
     * The DISCOVER values match the ELIGIBLE ones key for key, but they are separate constants, so
     * editing one group leaves the other on the old key.
     */
    internal const val DISCOVER_ACTIONS_BUTTON_JOIN = "join_loyalty_button"
    internal const val DISCOVER_CONTENT_TEXT_DISCLAIMER = "generic_disclaimer_loyalty_program"
    internal const val DISCOVER_CONTENT_TITLE_1 = "loyalty_line_title_1"
    internal const val DISCOVER_CONTENT_TITLE_2 = "loyalty_line_title_2"
    internal const val DISCOVER_CONTENT_TITLE_3 = "loyalty_line_title_3"

    internal const val ELIGIBLE_CONTENT_TITLE_1 = "loyalty_line_title_1"
    internal const val ELIGIBLE_CONTENT_TITLE_2 = "loyalty_line_title_2"
    internal const val ELIGIBLE_CONTENT_TITLE_3 = "loyalty_line_title_3"
    internal const val ELIGIBLE_CONTENT_TEXT_DISCLAIMER = "generic_disclaimer_loyalty_program"
    internal const val ELIGIBLE_ACTIONS_BUTTON_JOIN = "join_loyalty_button"
    internal const val ELIGIBLE_HEADER_TITLE = "discover_loyalty"
    /**
     * This is the same key as ENABLED_SECTION_TEXT_SUBTITLE.
     */
    internal const val ELIGIBLE_HEADER_TEXT_SUBTITLE = "loyalty_subtitle"

    /**
     * This is the same key as TOPBAR_TITLE, so the header and the top bar show the same text
     * unless one of them is changed.
     */
    internal const val LOYALTY_HEADER_CONTENT_TITLE = "tab_loyalty"

    internal const val TOPBAR_TITLE = "tab_loyalty"

    internal const val ENABLED_WIDGET_TEXT_PROMPT = "loyalty_update_prompt"
    internal const val ENABLED_WIDGET_TEXT_EARNED = "loyalty_lifetime_earned"
    internal const val ENABLED_SECTION_TEXT_SUBTITLE = "loyalty_subtitle"
    internal const val ENABLED_SECTION_TITLE_HOW_IT_WORKS = "generic_how_it_works"
    internal const val ENABLED_SECTION_BUTTON_INFO = "generic_info"
    internal const val ENABLED_SECTION_TITLE_FEATURED = "more_points_more_opportunities_title"
    internal const val ENABLED_SECTION_TEXT_FEATURED_SUBTITLE = "more_points_more_opportunities_subtitle"
    internal const val ENABLED_SECTION_TITLE_INSPIRATION = "inspiration_generic_title"
    internal const val ENABLED_SECTION_TEXT_INSPIRATION_SUBTITLE = "inspiration_generic_subtitle"

    /**
     * Confirm buttons use two different keys. INFO, REDEEM_NOT_ALLOWED and ALT_PAYMENT use
     * button_got_it_title, while PROGRESS, HOW_TO_REACH, NOT_ENOUGH and PREAUTH use
     * generic_got_it.
     */
    internal const val INFO_HEADER_TITLE = "how_to_get_points_bottomsheet_title"
    internal const val INFO_CONTENT_TEXT_DESCRIPTION = "how_to_get_points_bottomsheet_description"
    internal const val INFO_CONTENT_TEXT_FOOTER = "how_to_get_points_bottomsheet_description_footer"
    internal const val INFO_ACTIONS_BUTTON_CONFIRM = "button_got_it_title"

    internal const val TRANSACTIONS_HEADER_TITLE = "general_activities"

    internal const val EARN_POINTS_BOX_CONTENT_TEXT = "loyalty_redesign_earn_points"
    internal const val USE_POINTS_BOX_CONTENT_TEXT = "loyalty_redesign_use_points"

    internal const val PROGRESS_CONTENT_TEXT_SATISPOINTS = "loyalty_bottom_sheet_description_level_satispoints"
    internal const val PROGRESS_CONTENT_TEXT_REDEEM_UNLOCKED = "loyalty_bottom_sheet_description_level_redeem_unlocked"
    internal const val PROGRESS_CONTENT_TEXT_HIGHEST_LEVEL = "loyalty_bottom_sheet_description_highest_level"
    /**
     * These are two alternative header titles. Nothing here chooses between them.
     */
    internal const val PROGRESS_HEADER_TITLE_CONGRATULATIONS = "generic_congratulations"
    internal const val PROGRESS_HEADER_TITLE_KEEP_GOING = "generic_keep_going"
    internal const val PROGRESS_ACTIONS_BUTTON_CONFIRM = "generic_got_it"

    internal const val HOW_TO_REACH_HEADER_TITLE = "how_to_reach_awards_title"
    internal const val HOW_TO_REACH_CONTENT_TEXT_DESCRIPTION = "how_to_reach_awards_description"
    internal const val HOW_TO_REACH_CONTENT_TEXT_DISCLAIMER = "how_to_reach_awards_disclaimer"
    internal const val HOW_TO_REACH_ACTIONS_BUTTON_CONFIRM = "generic_got_it"

    /**
     * Levels map in order to shortname keys 1 to 5, so the key's suffix, not the constant's name,
     * decides which text a level shows.
     */
    internal const val HOW_TO_REACH_LEVEL_TITLE_PEARL = "loyalty_level_shortname_1"
    internal const val HOW_TO_REACH_LEVEL_TITLE_SAPPHIRE = "loyalty_level_shortname_2"
    internal const val HOW_TO_REACH_LEVEL_TITLE_EMERALD = "loyalty_level_shortname_3"
    internal const val HOW_TO_REACH_LEVEL_TITLE_RUBY = "loyalty_level_shortname_4"
    internal const val HOW_TO_REACH_LEVEL_TITLE_DIAMOND = "loyalty_level_shortname_5"

    /**
     * Each of the following dialogs has the same three slots: a header title, a description text
     * and a confirm button.
     */
    internal const val REDEEM_NOT_ALLOWED_HEADER_TITLE = "cant_use_points_generic_title"
    internal const val REDEEM_NOT_ALLOWED_CONTENT_TEXT_DESCRIPTION = "cant_use_points_generic_description"
    internal const val REDEEM_NOT_ALLOWED_ACTIONS_BUTTON_CONFIRM = "button_got_it_title"

    internal const val ALT_PAYMENT_HEADER_TITLE = "payment_not_accepted_title"
    internal const val ALT_PAYMENT_CONTENT_TEXT_DESCRIPTION = "payment_not_accepted_description"
    internal const val ALT_PAYMENT_ACTIONS_BUTTON_CONFIRM = "button_got_it_title"

    internal const val NOT_ENOUGH_HEADER_TITLE = "not_enough_points_generic_title"
    internal const val NOT_ENOUGH_CONTENT_TEXT_DESCRIPTION = "not_enough_points_generic_description"
    internal const val NOT_ENOUGH_ACTIONS_BUTTON_CONFIRM = "generic_got_it"

    internal const val PREAUTH_HEADER_TITLE = "pre_auth_payment_info_title"
    internal const val PREAUTH_CONTENT_TEXT_DESCRIPTION = "pre_auth_payment_info_description"
    internal const val PREAUTH_ACTIONS_BUTTON_CONFIRM = "generic_got_it"
}
