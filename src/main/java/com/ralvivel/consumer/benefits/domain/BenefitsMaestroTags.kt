/*
 * Gathers compile-time string constants whose values are text keys, one per piece of text on the
 * benefits screens: fringe and meal-voucher home headers, an online-store confirmation sheet,
 * meal-voucher suggestion boxes, activity lists, and activity detail labels and badges. Because
 * each is a const val in an object, its value is inlined into every caller at compile time, so a
 * changed value reaches callers only once they are recompiled. Several constants hold the same
 * key, so the screens that use them show the same text while the constants can still be changed
 * one at a time.
 */
package com.ralvivel.consumer.benefits.domain

object BenefitsMaestroTags {
    const val SEE_ALL_BUTTON_TEXT = "benefits_section_see_all"
    const val FRINGE_HOME_HEADER_TITLE = "welfare_fringe_total_benefits_title"
    const val FRINGE_HOME_PHYSICAL_STORES_TITLE = "welfare_fringe_physical_stores_title"
    const val FRINGE_HOME_ONLINE_STORES_TITLE = "welfare_fringe_online_stores_title"
    const val FRINGE_HOME_GIFT_CARDS_TITLE = "welfare_fringe_gift_cards_title"
    /**
     * The set-preference, preference-tag and edit keys here hold the same values as the
     * meal-voucher ones below; changing one constant changes only the key its own users get.
     */
    const val FRINGE_HOME_SET_PREFERENCE_BUTTON = "primary_wallet_set_preference_title"
    const val FRINGE_HOME_PREFERENCE_TAG = "primary_wallet_preferred_title"
    const val FRINGE_HOME_EDIT_BUTTON = "generic_edit"
    /**
     * Holds the same key as ACTIVITY_DETAIL_VOUCHERS_LABEL.
     */
    const val MEAL_VOUCHERS_HOME_HEADER_TITLE = "meal_vouchers_total_vouchers_title"
    const val MEAL_VOUCHERS_HOME_SET_PREFERENCE_BUTTON = "primary_wallet_set_preference_title"
    const val MEAL_VOUCHERS_HOME_PREFERENCE_TAG = "primary_wallet_preferred_title"
    const val MEAL_VOUCHERS_HOME_EDIT_BUTTON = "generic_edit"
    const val FRINGE_ONLINE_STORE_SHEET_TITLE = "welfare_fringe_online_external_confirmation_title"
    const val FRINGE_ONLINE_STORE_SHEET_MESSAGE = "welfare_fringe_online_external_confirmation_message"
    const val FRINGE_ONLINE_STORE_SHEET_BUTTON = "welfare_fringe_online_external_confirmation_action_title"
    const val MEAL_VOUCHERS_LEARN_MORE_BOX1_MESSAGE = "meal_vouchers_company_suggestion_box1_message_v2"
    const val MEAL_VOUCHERS_LEARN_MORE_BOX1_TITLE = "meal_vouchers_company_suggestion_box1_title_v2"
    const val MEAL_VOUCHERS_LEARN_MORE_BOX2_MESSAGE = "meal_vouchers_company_suggestion_box2_message_v2"
    const val MEAL_VOUCHERS_LEARN_MORE_BOX2_TITLE = "meal_vouchers_company_suggestion_box2_title_v2"
    const val MEAL_VOUCHERS_LEARN_MORE_BOX3_MESSAGE = "meal_vouchers_company_suggestion_box3_message_v2"
    const val MEAL_VOUCHERS_LEARN_MORE_BOX3_TITLE = "welfare_meal_voucher_company_suggestion_box3_title_v2"
    const val MEAL_VOUCHERS_LEARN_MORE_TITLE = "meal_vouchers_company_suggestion_title_v2"
    const val MEAL_VOUCHERS_LEARN_MORE_SUGGEST_BUTTON = "meal_voucher_company_suggest_button_title"
    /**
     * ACTIVITIES_CARD_TITLE and MEAL_VOUCHERS_ACTIVITIES_TITLE share one key.
     */
    const val ACTIVITIES_CARD_TITLE = "welfare_fringe_activities_title"
    const val ACTIVITIES_CARD_EMPTY_SUBTITLE = "welfare_fringe_activities_empty_state_message"
    const val MEAL_VOUCHERS_ACTIVITIES_TITLE = "welfare_fringe_activities_title"
    const val MEAL_VOUCHERS_ACTIVITIES_EMPTY_TITLE = "welfare_fringe_activities_list_empty_state_title"
    const val MEAL_VOUCHERS_ACTIVITIES_DISCLAIMER = "meal_vouchers_disclaimer_message"
    /**
     * The spent and expired badge keys are repeated as ACTIVITY_DETAIL_STATUS_BADGE_SPENT and
     * ACTIVITY_DETAIL_STATUS_BADGE_EXPIRED, so list items and the detail view show the same words.
     */
    const val ACTIVITY_ITEM_STATUS_BADGE_SPENT = "welfare_fringe_already_spent_title"
    const val ACTIVITY_ITEM_STATUS_BADGE_EXPIRED = "welfare_fringe_expired_title"
    const val ACTIVITY_ITEM_EXPIRATION_TEXT = "welfare_fringe_block_item_expiration_date_format"
    const val ACTIVITY_DETAIL_FROM_LABEL = "generic_key_from"
    const val ACTIVITY_DETAIL_FROM_TEXT_FLEXBEN = "flexben_title"
    const val ACTIVITY_DETAIL_VOUCHERS_LABEL = "meal_vouchers_total_vouchers_title"
    const val ACTIVITY_DETAIL_AMOUNT_LABEL = "generic_amount"
    const val ACTIVITY_DETAIL_VOUCHER_AMOUNT_LABEL = "meal_vouchers_voucher_amount_title"
    const val ACTIVITY_DETAIL_EXPIRATION_DATE_LABEL = "welfare_fringe_expiration_date_title"
    const val ACTIVITY_DETAIL_TOPUP_DATE_LABEL = "welfare_fringe_topup_date_title"
    const val ACTIVITY_DETAIL_COMPANY_LABEL = "welfare_fringe_company_title"
    const val ACTIVITY_DETAIL_STATUS_BADGE_SPENT = "welfare_fringe_already_spent_title"
    const val ACTIVITY_DETAIL_STATUS_BADGE_EXPIRED = "welfare_fringe_expired_title"
    const val ACTIVITY_DETAIL_STATUS_TEXT_CONFIRMED = "payment_state_confirmed"
    const val ACTIVITY_DETAIL_DISCLAIMER_TEXT = "welfare_fringe_disclaimer_message"
}
