/*
 * Immutable category record; displayOrder has no range or uniqueness check.
 */
package com.ralvivel.shared.giftcards.api.models

data class GiftCardCategory(
    val id: String,
    val name: String,
    val label: String,
    val imageUrl: String?,
    val displayOrder: Int,
)
