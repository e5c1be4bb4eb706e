/*
 * Background and icon colors for an icon button, each with a disabled variant.
 */
package com.ralvivel.consumer.composables.iconbutton

import androidx.compose.ui.graphics.Color

data class CustomIconButtonColors(
    val backgroundColor: Color,
    val disabledBackgroundColor: Color,
    val iconColor: Color,
    val disabledIconColor: Color,
)
