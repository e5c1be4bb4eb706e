/*
 * Holds the single category name FEATURED as a compile-time string constant.
 */
package com.ralvivel.shared.giftcards.api.models

object GiftCardCategoryName {
    const val FEATURED = "FEATURED"
}
