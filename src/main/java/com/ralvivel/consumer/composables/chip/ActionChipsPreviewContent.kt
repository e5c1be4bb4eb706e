/*
 * Builds a preview gallery of action chips as a single composable lambda: a Row on the theme's
 * background color with 8dp padding, holding six top-aligned columns spaced 8dp apart. Each column
 * shows one chip style, and five of them list a regular chip, a small chip and a disabled small
 * chip in that order, so styles can be compared row by row. Every chip gets the label "Chip" and
 * an empty onClick, so tapping a chip changes nothing and the preview has no state of its own.
 */
package com.ralvivel.consumer.composables.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.theme.SatisTheme

/**
 * Preview content: one column per action chip style, each showing the regular chip,
 * the small chip and a disabled small chip.
 */
internal val actionChipsPreviewContent: @Composable () -> Unit =
    {
        Row(
            Modifier
                .background(SatisTheme.colorScheme.background)
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Primary column; its three chips differ only in size and the enabled flag, so each
            // row isolates one change.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Only text and onClick are passed, so every other parameter keeps this chip's own
                // default; that makes the top row of each column show the default state.
                RegularPrimaryActionChip(
                    text = "Chip",
                    onClick = {},
                )
                SmallPrimaryActionChip(
                    text = "Chip",
                    onClick = {},
                )
                // Same call as the chip above plus enabled = false, so the two small chips show
                // the enabled and disabled look side by side.
                SmallPrimaryActionChip(
                    text = "Chip",
                    enabled = false,
                    onClick = {},
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This is the only chip in the preview with loading = true, so the loading
                // secondary state is shown next to the small ones, which never load.
                RegularSecondaryActionChip(
                    text = "Chip",
                    loading = true,
                    onClick = {},
                )
                SmallSecondaryActionChip(
                    text = "Chip",
                    onClick = {},
                )
                SmallSecondaryActionChip(
                    text = "Chip",
                    enabled = false,
                    onClick = {},
                )
            }
            // Ghost column, built in the same three-row pattern as the primary column.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                RegularGhostActionChip(
                    text = "Chip",
                    onClick = {},
                )
                SmallGhostActionChip(
                    text = "Chip",
                    onClick = {},
                )
                SmallGhostActionChip(
                    text = "Chip",
                    enabled = false,
                    onClick = {},
                )
            }
            // Dynamic column, again regular, small, then disabled small.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                RegularDynamicActionChip(
                    text = "Chip",
                    onClick = {},
                )
                SmallDynamicActionChip(
                    text = "Chip",
                    onClick = {},
                )
                SmallDynamicActionChip(
                    text = "Chip",
                    enabled = false,
                    onClick = {},
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The warning style is built from the generic chips with
                // ChipDefaults.warningColors. All three chips get the same colors and an empty
                // startIcon lambda, so the column stays a single style.
                RegularActionChip(
                    text = "Chip",
                    colors = ChipDefaults.warningColors,
                    onClick = {},
                    startIcon = {},
                )
                // Colors and startIcon are repeated on each chip rather than shared, because each
                // call takes its own arguments and nothing in this lambda holds them in common.
                SmallActionChip(
                    text = "Chip",
                    colors = ChipDefaults.warningColors,
                    onClick = {},
                    startIcon = {},
                )
                SmallActionChip(
                    text = "Chip",
                    colors = ChipDefaults.warningColors,
                    enabled = false,
                    onClick = {},
                    startIcon = {},
                )
            }
            // Icon-only secondary chips; each icon slot is an empty lambda, so only the chip
            // container itself is drawn.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                RegularSecondaryIconActionChip(
                    icon = {},
                    onClick = {},
                )
                SmallSecondaryIconActionChip(
                    icon = {},
                    onClick = {},
                )
                // Unlike the other columns, the disabled chip here is the regular size, so this
                // column shows two regular chips and one small chip, and no disabled small icon
                // chip appears in the preview.
                RegularSecondaryIconActionChip(
                    icon = {},
                    enabled = false,
                    onClick = {},
                )
            }
        }
    }
