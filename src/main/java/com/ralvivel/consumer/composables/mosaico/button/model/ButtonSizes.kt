/*
 * Holds button dimensions; each size defaults to zero, while horizontal padding defaults to null,
 * leaving it unset.
 */
package com.ralvivel.consumer.composables.mosaico.button.model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ButtonSizes(
    val standardButtonHeight: Dp = 0.dp,
    val standardVerticalPadding: Dp = 0.dp,
    val standardHorizontalPadding: Dp? = null,
    val iconButtonSize: Dp = 0.dp,
    val iconButtonIconSize: Dp = 0.dp,
    val borderRadius : Dp = 0.dp,
    val borderWidth: Dp = 0.dp
)
