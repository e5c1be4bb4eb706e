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
            // Each column is ordered regular, small, then disabled small. The 8.dp spacing matches
            // the outer Row's gap, and the Row's top alignment lines columns up by their first
            // chip even if their heights differ.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Every onClick in this preview is an empty lambda, so the chips render but
                // tapping them does nothing.
                RegularPrimaryActionChip(
                    label = "Chip",
                    onClick = {},
                )
                SmallPrimaryActionChip(
                    label = "Chip",
                    onClick = {},
                )
                // The disabled chip sits directly under the enabled small chip of the same style,
                // so the two states can be compared side by side.
                SmallPrimaryActionChip(
                    label = "Chip",
                    enabled = false,
                    onClick = {},
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This is the only chip in the preview with selected = true, so the selected
                // secondary state is shown next to the unselected small ones.
                RegularSecondaryActionChip(
                    label = "Chip",
                    selected = true,
                    onClick = {},
                )
                SmallSecondaryActionChip(
                    label = "Chip",
                    onClick = {},
                )
                SmallSecondaryActionChip(
                    label = "Chip",
                    enabled = false,
                    onClick = {},
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                RegularGhostActionChip(
                    label = "Chip",
                    onClick = {},
                )
                SmallGhostActionChip(
                    label = "Chip",
                    onClick = {},
                )
                SmallGhostActionChip(
                    label = "Chip",
                    enabled = false,
                    onClick = {},
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                RegularDynamicActionChip(
                    label = "Chip",
                    onClick = {},
                )
                SmallDynamicActionChip(
                    label = "Chip",
                    onClick = {},
                )
                SmallDynamicActionChip(
                    label = "Chip",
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
                // leadingIcon lambda, so the column stays a single style.
                RegularActionChip(
                    label = "Chip",
                    colors = ChipDefaults.warningColors,
                    onClick = {},
                    leadingIcon = {},
                )
                SmallActionChip(
                    label = "Chip",
                    colors = ChipDefaults.warningColors,
                    onClick = {},
                    leadingIcon = {},
                )
                SmallActionChip(
                    label = "Chip",
                    colors = ChipDefaults.warningColors,
                    enabled = false,
                    onClick = {},
                    leadingIcon = {},
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Icon chips take an icon slot instead of a label.
                RegularSecondaryIconActionChip(
                    icon = {},
                    onClick = {},
                )
                SmallSecondaryIconActionChip(
                    icon = {},
                    onClick = {},
                )
                // Unlike the other columns, the disabled example here is the regular size, not the
                // small one.
                RegularSecondaryIconActionChip(
                    icon = {},
                    enabled = false,
                    onClick = {},
                )
            }
        }
    }
