/*
 * Background and content color pair that ButtonColors.colorsForState returns for one button state.
 */
package com.ralvivel.consumer.composables.mosaico.button.model

import androidx.compose.ui.graphics.Color

data class StateColors(
    val background: Color,
    val content: Color
)
