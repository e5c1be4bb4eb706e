/*
 * Holds a chip's vertical, horizontal and icon padding plus border width.
 */
package com.ralvivel.consumer.composables.chip

import androidx.compose.ui.unit.Dp

data class ChipDimens(
    val verticalPadding: Dp,
    val horizontalPadding: Dp,
    val iconPadding: Dp,
    val borderWidth: Dp,
)
