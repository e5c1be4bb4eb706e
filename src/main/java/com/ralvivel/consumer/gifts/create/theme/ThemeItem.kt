/*
 * Holds one selectable theme: its identifier and preview image URL.
 */
package com.ralvivel.consumer.gifts.create.theme

data class ThemeItem(
    val id: String,
    val imageUrl: String,
)
