/*
 * Builds a two-state toggle button on top of the shared custom button. The checked flag picks the
 * container colors and, in the text variant, the label color as well. The text overload wraps its
 * label in ButtonContent and forwards to the content overload. That overload fixes the padding and
 * corner shape from dimension resources and hands everything to CustomButton. Callers own the
 * checked state and flip it in onClick, as the preview does.
 */
package com.ralvivel.consumer.composables.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Composable function to create a checkable button.
 *
 * @param text The text to be displayed inside the button.
 * @param checked Whether the button is currently checked/selected.
 * @param onClick The lambda function to be executed when the button is clicked.
 * @param modifier Modifier to be applied to the button.
 * @param enabled Whether the button is enabled or disabled. Defaults to true.
 */
@Composable
fun CheckableButton(text: String, checked: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    // The label color comes from checkableButtonContentColor using the same checked and enabled
    // flags, so the text stays in step with the container palette chosen by the content overload.
    CheckableButton(
        checked = checked,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        content = {
            ButtonContent(
                text,
                checkableButtonContentColor(checked, enabled)
            )
        }
    )
}

@Composable
fun CheckableButton(
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // Checked maps to the secondary palette and unchecked to the tertiary one. Both share the same
    // disabled colors, so a disabled button looks the same whether or not it is checked.
    val colors = when {
        checked -> CustomButtonDefaults.secondaryColors
        else -> CustomButtonDefaults.tertiaryColors
    }

    // Horizontal padding uses spacing_4 and vertical padding uses spacing_3; both are read from
    // dimension resources on each composition, as is the corner radius below.
    val padding = PaddingValues(
        horizontal = dimensionResource(id = R.dimen.spacing_4),
        vertical = dimensionResource(id = R.dimen.spacing_3)
    )

    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_2))

    CustomButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        null,
        contentPadding = padding,
        content = content,
    )
}

@Composable
fun checkableButtonContentColor(checked: Boolean, enabled: Boolean): Color {
    // The disabled case is tested first, so it wins over checked. For example, enabled = false
    // with checked = true still yields txt_action_primary, which is the disabledContentColor in
    // both the secondary and tertiary palettes.
    return when {
        !enabled -> colorResource(id = R.color.txt_action_primary) // Colore quando disabilitato
        checked -> colorResource(id = R.color.txt_action_secondary)
        else -> colorResource(id = R.color.txt_action_tertiary)
    }
}

// Preview for CheckableButton
@Preview(showBackground = true, name = "Checkable Button Preview")
@Composable
private fun CheckableButtonPreview() {
    SatisTheme {
        Column {
            // Each preview button keeps its own remembered flag, so toggling one leaves the others
            // unchanged. The third button is passed enabled = false, so it renders with the
            // disabled colors.
            var secondaryChecked by remember { mutableStateOf(false) }
            var tertiaryChecked by remember { mutableStateOf(false) }
            var disabledChecked by remember { mutableStateOf(false) }

            CheckableButton(
                text = "Secondary",
                checked = secondaryChecked,
                onClick = { secondaryChecked = !secondaryChecked }
            )
            CheckableButton(
                text = "Tertiary",
                checked = tertiaryChecked,
                onClick = { tertiaryChecked = !tertiaryChecked }
            )
            CheckableButton(
                text = "Disabled Secondary",
                checked = disabledChecked,
                onClick = { disabledChecked = !disabledChecked },
                enabled = false
            )
        }
    }
}
