/*
 * Draws one option of a single-choice group. The caller owns the selected flag and must update it
 * in onSelected, because the chip only renders it. The style supplies the colors, border, shape
 * and minimum size, and the unselected fill and border switch on whether the theme's color scheme
 * is light.
 */
package com.ralvivel.consumer.composables.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.isLight
import com.ralvivel.consumer.composables.text.Typography5Text
import com.ralvivel.consumer.theme.SatisSpace
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Selectable chip used for a list where user can select a single option.
 *
 * @param selected If the chip is selected
 * @param onSelected Callback invoked when user selects the chip
 * @param style Style of the chip, default FilledCircle
 * @param content content displayed inside the chip
 */

@Composable
fun SelectableChip(
    selected: Boolean,
    onSelected: () -> Unit,
    modifier: Modifier = Modifier,
    style: SelectableChipStyle = SelectableChipStyle.FilledCircle,
    content: @Composable BoxScope.() -> Unit,
) {
    // Despite its name, this holds the light fill when the scheme is light and the dark fill
    // otherwise; it is used only while unselected, since the selected fill has no dark variant.
    val unselectedDarkColor = if (SatisTheme.colorScheme.isLight) {
        style.unselectedColor
    } else {
        style.unselectedDarkColor
    }

    // The unselected border gets the same light/dark switch, while the selected border color is
    // used as is in both themes.
    val unselectedBorderDarkColor = if (SatisTheme.colorScheme.isLight) {
        style.unselectedBorderColor
    } else {
        style.unselectedBorderDarkColor
    }

    // Clip comes first, so the background and the press indication are cut to the style's shape;
    // the caller's modifier is chained last, so any padding it adds lands inside the drawn
    // background and border; the RadioButton role marks the chip as one choice of a group.
    val selectableModifier = Modifier
        .clip(style.shape)
        .background(if (selected) style.selectedColor else unselectedDarkColor)
        .border(
            border = BorderStroke(
                width = 1.dp,
                color = if (selected) style.selectedBorderColor else unselectedBorderDarkColor,
            ),
            shape = style.shape,
        )
        .defaultMinSize(
            minWidth = style.minWidth,
            minHeight = style.minHeight,
        )
        .selectable(
            selected = selected,
            role = Role.RadioButton,
            onClick = onSelected,
        )
        .then(modifier)

    // Content is centered, so a short label stays in the middle when defaultMinSize widens the
    // chip, e.g. to 32 dp for FilledCircle.
    Box(
        modifier = selectableModifier,
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

@Preview
@Composable
private fun SelectableRoundedChipPreview() {
    SatisTheme {
        val selectableChips = listOf("2.000", "5.000", "10.000", "Altro")
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(SatisSpace.xxs),
        ) {
            // Starts at 1, so "5.000" renders selected; each chip compares its own index with this
            // one value, so at most one chip is selected at a time.
            var selectedIndex by remember { mutableStateOf(1) }
            selectableChips.forEachIndexed { index, chip ->
                SelectableChip(
                    selected = index == selectedIndex,
                    onSelected = { selectedIndex = index },
                ) {
                    Typography5Text(text = chip)
                }
            }
        }
    }
}
