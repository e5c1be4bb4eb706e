package com.ralvivel.consumer.composables.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Composable function to display the content of a Standard Dropdown menu.
 *
 * This class is responsible for rendering the list of dropdown items,
 * handling option selection, and displaying a message when no options are available.
 *
 * @property options The list of string options to display.
 * @property selectedOption The currently selected option.
 * @property onOptionSelected Callback function to be invoked when an option is selected.
 * @property itemEndIcon A trailing icon to be displayed on each dropdown item.
 * It is a composable that takes a Boolean parameter (isSelected).
 * @property expanded MutableState controlling the dropdown's expanded/collapsed state.
 */
internal class DropdownMenuContent(
    private val options: List<String>,
    private val selectedOption: String,
    private val onOptionSelected: (String) -> Unit,
    private val itemEndIcon: @Composable ((isSelected: Boolean) -> Unit),
    private val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // An empty list renders a single disabled placeholder row instead of an empty menu. Its
        // click does nothing and does not collapse the menu.
        if (options.isEmpty()) {
            // The first PaddingValues argument is horizontal padding. The placeholder uses
            // spacing_4 horizontally, while option rows use spacing_3.
            DropdownMenuItem(
                onClick = {},
                text = { Text("No se encontraron resultados", color = colorResource(R.color.mosaico_dark_gray_800)) },
                enabled = false,
                contentPadding = PaddingValues(dimensionResource(R.dimen.spacing_4),
                    vertical = dimensionResource(R.dimen.spacing_3))
            )
        }
        else options.forEach { option ->
            val isSelected = option == selectedOption
            // Selection is by string equality, so duplicate option strings are all highlighted
            // together. The callback runs before the menu collapses, and choosing the already
            // selected option still invokes it.
            DropdownMenuItem(
                modifier = Modifier.background(
                    color = if (isSelected) colorResource(R.color.mosaico_light_gray_50) else Color.Transparent
                ),
                text = { StandardDropdownOptionContent(title = option, endIcon = itemEndIcon, isSelected = isSelected) },
                onClick = {
                    onOptionSelected.invoke(option)
                    expanded.value = false
                },
                contentPadding = PaddingValues(dimensionResource(R.dimen.spacing_3),
                    vertical = dimensionResource(R.dimen.spacing_3))
            )
        }
    }

}

/**
 * One option row of the menu: the option's text, then the end icon drawn for its selected state.
 */
@Composable
internal fun StandardDropdownOptionContent(
    title: String,
    endIcon: @Composable (isSelected: Boolean) -> Unit,
    isSelected: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.text_color_title),
            style = SatisTheme.typography.mosaicoBodySmRegular
        )
        endIcon(isSelected)
    }
}
