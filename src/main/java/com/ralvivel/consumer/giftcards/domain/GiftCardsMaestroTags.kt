/*
 * String keys for gift-card screen elements, grouped by area: home, purchases, filters, search and
 * empty states. Each value is its constant's name in lower case. Because they are const vals, they
 * are inlined at compile time: changing a value changes the string at every referencing site,
 * while renaming only the constant leaves the string unchanged.
 */
package com.ralvivel.consumer.giftcards.domain

object GiftCardsMaestroTags {

    // Home
    const val GIFT_CARDS_SEARCH_BAR_PLACEHOLDER = "gift_cards_search_bar_placeholder"
    const val GIFT_CARDS_CHECK_BALANCE_BUTTON = "gift_cards_check_balance_button"
    const val GIFT_CARDS_CATEGORIES_SECTION_TITLE = "gift_cards_categories_section_title"
    const val GIFT_CARDS_CATEGORIES_SECTION_BUTTON_SEE_ALL = "gift_cards_categories_section_button_see_all"
    const val GIFT_CARDS_FEATURED_SECTION_TITLE = "gift_cards_featured_section_title"
    const val GIFT_CARDS_BUY_AGAIN_SECTION_TITLE = "gift_cards_buy_again_section_title"

    // Your purchases
    const val GIFT_CARDS_PURCHASES_CARD_TITLE = "gift_cards_purchases_card_title"
    const val GIFT_CARDS_PURCHASES_CHIP_ALL = "gift_cards_purchases_chip_all"
    const val GIFT_CARDS_PURCHASES_CHIP_REDEEMED = "gift_cards_purchases_chip_redeemed"
    const val GIFT_CARDS_PURCHASES_CHIP_NOT_REDEEMED = "gift_cards_purchases_chip_not_redeemed"
    const val GIFT_CARDS_PURCHASES_OLD_TRANSACTIONS_TITLE = "gift_cards_purchases_old_transactions_title"
    const val GIFT_CARDS_PURCHASES_OLD_TRANSACTIONS_BUTTON = "gift_cards_purchases_old_transactions_button"
    /**
     * These purchase_item keys differ from the purchases keys above only by the singular word, so
     * any code that matches these strings must keep that exact spelling.
     */
    const val GIFT_CARDS_PURCHASE_ITEM_CHIP_NOT_REDEEMED = "gift_cards_purchase_item_chip_not_redeemed"
    const val GIFT_CARDS_PURCHASE_ITEM_CHIP_TO_ACTIVATE = "gift_cards_purchase_item_chip_to_activate"
    const val GIFT_CARDS_PURCHASE_ITEM_TEXT_REDEEMED = "gift_cards_purchase_item_text_redeemed"
    const val GIFT_CARDS_PURCHASE_ITEM_TEXT_FAILED = "gift_cards_purchase_item_text_failed"
    const val GIFT_CARDS_PURCHASE_ITEM_BUTTON_BUY = "gift_cards_purchase_item_button_buy"

    // Filters
    const val GIFT_CARDS_FILTERS_EMPTY_BUTTON = "gift_cards_filters_empty_button"
    const val GIFT_CARDS_FILTERS_EMPTY_TITLE = "gift_cards_filters_empty_title"

    // Search
    const val GIFT_CARDS_SEARCH_EMPTY_TITLE = "gift_cards_search_empty_title"
    const val GIFT_CARDS_SEARCH_EMPTY_DESCRIPTION = "gift_cards_search_empty_description"

    // Empty State
    const val GIFT_CARDS_EMPTY_STATE_TITLE = "gift_cards_empty_state_title"
    /**
     * Starts with the same text as the key above, so a match on prefix alone would hit both.
     */
    const val GIFT_CARDS_EMPTY_STATE_TITLE_NO_RESULT = "gift_cards_empty_state_title_no_result"
    const val GIFT_CARDS_EMPTY_STATE_DESCRIPTION = "gift_cards_empty_state_description"
    const val GIFT_CARDS_EMPTY_STATE_BUTTON = "gift_cards_empty_state_button"
}
