/*
 * Holds the tooltip's visibility, anchor gap and alignments as snapshot state, so TooltipPopup
 * recomposes when a caller changes any of them; rememberTooltipPopupState sets all four from its
 * arguments.
 */
package com.ralvivel.consumer.composables.tooltip

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Stable
class TooltipPopupState {
    var isVisible by mutableStateOf(false)
    var padding: Dp by mutableStateOf(0.dp)
    var verticalAlignment: VerticalAlignment by mutableStateOf(VerticalAlignment.BOTTOM)
    var horizontalAlignment: HorizontalAlignment by mutableStateOf(HorizontalAlignment.START)
}
