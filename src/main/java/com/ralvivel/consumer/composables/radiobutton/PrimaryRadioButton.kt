/*
 * Wraps the Material 3 radio button with the app's color resources for the selected, unselected
 * and disabled states, and adds a preview. The button holds no state of its own: the caller passes
 * selected and must update it from onClick. The preview keeps the chosen index in remembered
 * state, so tapping one of three options redraws the group with only that option selected. It then
 * shows both disabled states.
 */
package com.ralvivel.consumer.composables.radiobutton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Enabled defaults to true. When it is false, selected and unselected both draw in the same
 * disabled color, so only the presence of the inner dot tells them apart.
 */
@Composable
fun PrimaryRadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    RadioButton(
        selected = selected,
        onClick = onClick,
        enabled = enabled,
        colors = RadioButtonDefaults.colors(
            selectedColor = colorResource(R.color.bg_action_primary),
            unselectedColor = colorResource(R.color.neutral_05_alpha89),
            disabledSelectedColor = colorResource(R.color.bg_action_disabled),
            disabledUnselectedColor = colorResource(R.color.bg_action_disabled),
        ),
    )
}

/**
 * Renders once each for light and dark via PreviewLightDark, plus a plain preview over a fully
 * transparent ARGB background.
 */
@PreviewLightDark
@Preview(
    showBackground = true,
    backgroundColor = 0x00000000,
    showSystemUi = false,
)
@Composable
private fun PrimaryRadioButtonPreview() {
    SatisTheme {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Index of the chosen option. Remember keeps it across recompositions, so the
            // assignment in onClick triggers a redraw of the rows.
            var selectedOption by remember { mutableIntStateOf(0) }
            val options = listOf("Opzione 1", "Opzione 2", "Opzione 3")

            // A row is selected only when its index equals selectedOption, so the three behave as
            // one exclusive group: clicking the second option sets the value to 1, which deselects
            // the first and third.
            options.forEachIndexed { index, label ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    PrimaryRadioButton(
                        selected = selectedOption == index,
                        onClick = { selectedOption = index },
                    )
                    Text(
                        text = label,
                        modifier = Modifier.padding(start = 8.dp),
                    )
                }
            }

            // These fixed rows use no-op clicks and only show the two disabled colors side by
            // side.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrimaryRadioButton(
                    selected = false,
                    onClick = {},
                    enabled = false,
                )
                Text(
                    text = "Disabilitato non selezionato",
                    modifier = Modifier.padding(start = 8.dp),
                )
            }

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrimaryRadioButton(
                    selected = true,
                    onClick = {},
                    enabled = false,
                )
                Text(
                    text = "Disabilitato selezionato",
                    modifier = Modifier.padding(start = 8.dp),
                )
            }
        }
    }
}
