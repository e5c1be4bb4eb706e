/*
 * Groups four colors for the icon, its background, the title and the description.
 */
package com.ralvivel.consumer.composables.row

import androidx.compose.ui.graphics.Color

data class SuggestionColors(
    val iconColor: Color,
    val iconBackgroundColor: Color,
    val titleColor: Color,
    val descriptionColor: Color
)
