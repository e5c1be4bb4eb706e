/*
 * Holds the title, subtitle, image URL and placeholder resource id for a header.
 */
package com.ralvivel.consumer.composables.bottomsheet

data class HeaderDetails(
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val placeholderRes: Int
)
