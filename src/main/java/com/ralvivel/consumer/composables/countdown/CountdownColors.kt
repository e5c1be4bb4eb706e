/*
 * Groups the four colors a countdown uses for its digits, labels and colons.
 */
package com.ralvivel.consumer.composables.countdown

import androidx.compose.ui.graphics.Color

data class CountdownColors(
    val digitSurfaceColor: Color,
    val digitTextColor: Color,
    val labelTextColor: Color,
    val colonTextColor: Color,
)
