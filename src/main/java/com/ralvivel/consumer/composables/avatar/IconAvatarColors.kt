/*
 * Pairs a background color with an icon color for an icon avatar.
 */
package com.ralvivel.consumer.composables.avatar

import androidx.compose.ui.graphics.Color

data class IconAvatarColors(
    val background: Color,
    val icon: Color
)
