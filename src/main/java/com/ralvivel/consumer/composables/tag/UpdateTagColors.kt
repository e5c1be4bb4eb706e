/*
 * Groups the three colors a tag draws: its title, its icon and its background.
 */
package com.ralvivel.consumer.composables.tag

import androidx.compose.ui.graphics.Color

data class UpdateTagColors(
    val titleColor: Color,
    val iconColor: Color,
    val backgroundColor: Color
)
