/*
 * Holds the look a SelectableChip reads: selected colors, light and dark unselected colors, a
 * minimum size and a shape. Being sealed, it has only the two styles declared here, each with
 * fixed values.
 */
package com.ralvivel.consumer.composables.chip

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.theme.SatisColor

sealed class SelectableChipStyle(
    val selectedColor: Color,
    val unselectedColor: Color,
    val unselectedDarkColor: Color,
    val selectedBorderColor: Color,
    val unselectedBorderColor: Color,
    val unselectedBorderDarkColor: Color,
    val minWidth: Dp,
    val minHeight: Dp,
    val shape: Shape,
) {
    /**
     * All borders are transparent, so the 1 dp border the chip always draws is invisible and the
     * state shows only through the fill.
     */
    data object FilledCircle : SelectableChipStyle(
        selectedColor = SatisColor.Primary,
        unselectedColor = SatisColor.Grey4,
        unselectedDarkColor = SatisColor.Grey2,
        selectedBorderColor = Color.Transparent,
        unselectedBorderColor = Color.Transparent,
        unselectedBorderDarkColor = Color.Transparent,
        minWidth = 32.dp,
        minHeight = 32.dp,
        shape = CircleShape,
    )

    /**
     * Unselected fills are transparent, so only the grey border shows until selection fills and
     * outlines the chip in Primary.
     */
    data object OutlinedRoundedCorner : SelectableChipStyle(
        selectedColor = SatisColor.Primary,
        unselectedColor = Color.Transparent,
        unselectedDarkColor = Color.Transparent,
        selectedBorderColor = SatisColor.Primary,
        unselectedBorderColor = SatisColor.Grey4,
        unselectedBorderDarkColor = SatisColor.Grey2,
        minWidth = 48.dp,
        minHeight = 24.dp,
        shape = RoundedCornerShape(4.dp),
    )
}
