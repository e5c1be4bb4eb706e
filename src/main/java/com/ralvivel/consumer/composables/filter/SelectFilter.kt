/*
 * Draws a rounded, clickable filter chip with a label and picks its colors from SelectFilterColors
 * based on the selected flag. The caller holds the selection state. A click sends the opposite of
 * the current value through the callback, and the chip looks different only after the caller
 * recomposes it with the new flag. A private preview shows it unselected inside the app theme.
 */
package com.ralvivel.consumer.composables.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun StandardSelectFilter(
    text: String,
    selected: Boolean,
    onSelectChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // There are only two color sets, so the flag picks one of them directly. Its resource ids are
    // resolved below.
    val colors = if (selected) SelectFilterColors.Selected else SelectFilterColors.Unselected
    val shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_2))

    // The clip comes before the background so the fill follows the rounded shape, and the border
    // uses the same shape. The caller's modifier is chained last, so any padding it adds falls
    // inside the background and the border.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .clip(shape)
            .background(color = colorResource(colors.background))
            .border(BorderStroke(1.dp, color = colorResource(colors.border)), shape)
            .defaultMinSize(minWidth = 40.dp, minHeight = 30.dp)
            .selectable(
                selected = selected,
                role = Role.RadioButton,
                onClick = {
                    onSelectChange(!selected)
                }
            )
            .then(modifier),
    ) {
        // The label keeps the theme's labelMedium style and swaps in only the text color of the
        // current set.
        Text(
            text = text,
            style = SatisTheme.typography.labelMedium.copy(
                color = colorResource(colors.text)
            )
        )
    }
}

@Preview
@Composable
private fun SelectFilterPreview() {
    SatisTheme {
        StandardSelectFilter(
            text = "Filter",
            selected = false,
            onSelectChange = {}
        )
    }
}
