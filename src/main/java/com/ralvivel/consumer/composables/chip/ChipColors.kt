/*
 * Holds chip colors per state; each disabled and active color defaults to its base color, which
 * defaults to Color.Unspecified.
 */
package com.ralvivel.consumer.composables.chip

import androidx.compose.ui.graphics.Color

/**
 * Defaults read earlier parameters, so each base color must stay declared above its variants.
 */
data class ChipColors(
    val backgroundColor: Color = Color.Unspecified,
    val backgroundDisabledColor: Color = backgroundColor,
    val backgroundActiveColor: Color = backgroundColor,
    val textColor: Color = Color.Unspecified,
    val textDisabledColor: Color = textColor,
    val textActiveColor: Color = textColor,
    val iconColor: Color = Color.Unspecified,
    val iconDisabledColor: Color = iconColor,
    val iconActiveColor: Color = iconColor,
    val borderColor: Color = Color.Unspecified,
    val borderDisabledColor: Color = borderColor,
    val borderActiveColor: Color = borderColor,
)
