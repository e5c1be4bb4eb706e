/*
 * Groups constant string tags for the stores screen: the header title, a list-item pattern,
 * location-permission texts and buttons, the search hint and four filter labels.
 */
package com.ralvivel.consumer.stores.domain

internal object StoresMaestroTags {
    // Stores Header
    const val STORES_HEADER_TITLE = "tab_stores"
    /**
     * A pattern with one %s and two %d placeholders; formatting it needs a string followed by two
     * integers, in that order.
     */
    const val STORES_LIST_ITEM = "%s_%d_%d"

    const val NO_PERMISSION_CONTENT_TITLE = "location_permission_text_title_v2"
    const val NO_PERMISSION_CONTENT_TEXT_REQUEST = "location_permission_text_message"
    const val NO_PERMISSION_CONTENT_TEXT_DENIED = "location_permission_required_message"
    const val NO_PERMISSION_ACTIONS_BUTTON_GRANT = "stores_list_stores_button_allow_location"
    const val NO_PERMISSION_ACTIONS_BUTTON_SETTINGS = "stores_list_stores_button_go_to_settings"

    const val SEARCH_BUTTON_TEXT_HINT = "pay_list_search_shop_hint"

    const val FILTER_TEXT_CASHBACK = "generic_cashback"
    const val FILTER_TEXT_BENEFITS = "welfare_fringe_filter_title"
    const val FILTER_TEXT_MEAL_VOUCHERS = "meal_vouchers_title"
    const val FILTER_TEXT_BNPL = "bnpl_filter_title"
}
