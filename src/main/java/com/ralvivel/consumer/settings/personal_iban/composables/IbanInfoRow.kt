/*
 * Shows a value above its label in a horizontal row, with a copy-to-clipboard icon at the end, and
 * makes the whole row respond to clicks. The single `disabled` flag does two jobs: it turns off
 * the row's click handling and switches the icon to its disabled colour. A private preview shows
 * the row inside the theme with a sample IBAN.
 */
package com.ralvivel.consumer.settings.personal_iban.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.icon.RegularCopyClipboardIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun IbanInfoRow(
    disabled: Boolean,
    value: String,
    label: String,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // `disabled` is passed inverted as `enabled` to `clickableWithoutRipple`; `onClick` does
    // nothing by default.
    Row(
        modifier = modifier.clickableWithoutRipple(
            enabled = !disabled,
            onClick = onClick,
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // `weight(1f)` gives the text column all the width left over after the icon, which pushes
        // the icon to the row's trailing edge.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = value,
                style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(
                    color = colorResource(R.color.txt_copy_title),
                )
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_0_5)))
            Text(
                text = label,
                style = SatisTheme.typography.mosaicoBodyXs.copy(
                    color = colorResource(R.color.text_color_body),
                )
            )
        }
        // Only the icon's colour depends on `disabled`; both texts keep the same colours in either
        // state.
        RegularCopyClipboardIcon(
            color = colorResource(
                id = if (disabled) R.color.icon_color_disabled else R.color.icon_color_primary,
            ),
        )
    }
}

@Composable
@Preview
private fun IbanInfoRowPreview() {
    SatisTheme {
        // `onClick` keeps its empty default here.
        IbanInfoRow(
            disabled = false,
            value = "IT00X0000000000000000000000",
            label = "IBAN",
        )
    }
}
