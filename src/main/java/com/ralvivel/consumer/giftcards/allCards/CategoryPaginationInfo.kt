/*
 * Per-category next-page cursor and more-pages flag; the defaults fit an unloaded category.
 */
package com.ralvivel.consumer.giftcards.allCards

data class CategoryPaginationInfo(
    val startingAfter: String? = null,
    val hasMore: Boolean = true
)
