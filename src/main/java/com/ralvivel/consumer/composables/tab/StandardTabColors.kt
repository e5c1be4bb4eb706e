/*
 * Holds the two text colors a tab switches between, chosen by its selected flag.
 */
package com.ralvivel.consumer.composables.tab

import androidx.compose.ui.graphics.Color

data class StandardTabColors(
    val selectedColor: Color,
    val unselectedColor: Color
)
