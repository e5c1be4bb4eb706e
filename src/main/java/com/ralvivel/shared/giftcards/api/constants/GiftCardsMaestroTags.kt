/*
 * Groups fixed string keys by screen as compile-time constants, so each key's text is inlined
 * wherever it is referenced.
 */
package com.ralvivel.shared.giftcards.api.constants

object GiftCardsMaestroTags {
    /* MAIN HOME */
    const val HOME_HEADER_TITLE = "gift_cards_title"
    const val HOME_HISTORY_TITLE = "gift_cards_all_purchases_title"

    /* TYPE BOTTOMSHEET */
    const val TYPE_BOTTOMSHEET_HEADER_TITLE = "gift_cards_brand_children_title"
    const val TYPE_BOTTOMSHEET_CONTENT_TEXT_MESSAGE =
        "gift_cards_brand_children_message"
    const val CARD_ITEM_LABEL_CASHBACK = "generic_cashback"
}
