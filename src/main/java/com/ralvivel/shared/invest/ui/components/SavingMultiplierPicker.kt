/*
 * Draws a horizontal row of radio-style chips, one for each multiplier, labelled like "4x". The
 * caller owns the selected value and hears about taps through onSelected, so the picker keeps no
 * state of its own. BoostChip takes its background, border and text colour resources from
 * BoostChipColors according to whether it is selected. The Row's selectableGroup, together with
 * each chip's RadioButton role, lets accessibility services treat the chips as one single-choice
 * group.
 */
package com.ralvivel.shared.invest.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SavingMultiplierPicker(
    multipliers: List<Int>,
    selected: Int,
    onSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.selectableGroup(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.Top,
    ) {
        // A chip is marked selected when its value equals selected. Duplicate values in the list
        // would therefore all show as selected, and a selected value not in the list leaves every
        // chip unselected.
        multipliers.forEach { multiplier ->
            BoostChip(
                text = "${multiplier}x",
                selected = multiplier == selected,
                onSelect = { onSelected(multiplier) },
            )
        }
    }
}

@Composable
fun BoostChip(
    text: String,
    selected: Boolean,
    onSelect: () -> Unit,
) {
    // Both colour sets expose background, border and text entries, which are colour resource ids
    // resolved with colorResource below.
    val colors = when (selected) {
        true -> BoostChipColors.Selected
        false -> BoostChipColors.Unselected
    }
    val shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_full))

    // Clipping comes before background, border and selectable, so the fill and the press
    // indication stay inside the fully rounded shape. The whole chip is the touch target and
    // reports its checked state.
    Box(
        modifier = Modifier
            .clip(shape)
            .background(colorResource(colors.background))
            .border(BorderStroke(1.dp, colorResource(colors.border)), shape)
            .selectable(
                selected = selected,
                role = Role.RadioButton,
                onClick = onSelect,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The chip has no fixed size; it is as large as the label plus the horizontal and vertical
        // spacing padding.
        Text(
            text = text,
            style = SatisTheme.typography.labelLarge.copy(
                color = colorResource(colors.text),
                fontWeight = FontWeight.SemiBold,
            ),
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing_4),
                vertical = dimensionResource(R.dimen.spacing_2),
            ),
        )
    }
}

@Preview
@Composable
fun SavingMultiplierPickerPreview() {
    SatisTheme {
        SavingMultiplierPicker(
            multipliers = listOf(1, 4, 8),
            selected = 4,
            onSelected = {}
        )
    }
}
