/*
 * Draws one tab label as a selectable box with the Tab role, coloring the text from the given
 * color pair according to the selected flag. The caller owns the selection state and changes it
 * through onClick.
 */
package com.ralvivel.consumer.composables.tab

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Suppress("ModifierRequired")
@Composable
fun StandardTab(
    title: String,
    selected: Boolean,
    colors: StandardTabColors,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Passing null for both interactionSource and indication means no ripple or pressed highlight
    // is drawn. The selected look comes only from the text color and, inside StandardTabRow, from
    // its indicator pill.
    Box(
        modifier = modifier.selectable(
            selected = selected,
            interactionSource = null,
            indication = null,
            enabled = true,
            role = Role.Tab,
            onClick = onClick
        ),
        contentAlignment = Alignment.Center
    ) {
        // The theme text style is copied with only its color replaced, so the font settings stay
        // those of the theme.
        Text(
            text = title,
            style = SatisTheme.typography.mosaicoBodyXsSemibold.copy(
                color = if (selected) colors.selectedColor else colors.unselectedColor
            ),
            modifier = Modifier.padding(
                vertical = dimensionResource(R.dimen.spacing_4),
                horizontal = dimensionResource(R.dimen.spacing_3)
            )
        )
    }
}

@Composable
@Preview("StandardTab")
private fun StandardTabPreview() {
    SatisTheme {
        StandardTab(
            title = "StandardTab",
            selected = true,
            colors = StandardTabDefaults.defaultColors,
            onClick = { },
        )
    }
}
