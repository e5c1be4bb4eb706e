/*
 * Draws a pill-shaped "insert code" button: a rounded, inverted-colour row with a text label and a
 * small chevron, which calls the given click handler. The label is kept at a fixed text size
 * regardless of the user's font scale, and a preview shows it inside the app theme.
 */
package com.ralvivel.consumer.main.presentation.qrcode.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.icon.SmallChevronRightIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Stateless: the caller owns the action, and the button only forwards taps to onClick.
 */
@Composable
fun InsertManuallyButton(
    onClick: () -> Unit,
) {
    // Modifier order matters here: clip comes before background so the fill takes the rounded
    // shape, and padding comes after the click handler so the padded area also responds to taps.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_full)))
            .background(color = colorResource(id = R.color.surface_color_inverted))
            .clickableWithoutRipple(
                onClick = onClick
            )
            .padding(
                vertical = dimensionResource(id = R.dimen.spacing_1),
                horizontal = dimensionResource(id = R.dimen.spacing_3)
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Label ignores the system font scale
        CompositionLocalProvider(
            LocalDensity provides Density(LocalDensity.current.density, 1f)
        ) {
            // The new Density keeps the current pixel density, so dp sizes stay the same, but sets
            // fontScale to 1 so the label's sp size does not grow with system settings.
            Text(
                text = stringResource(id = R.string.qr_code_button_insert_code),
                color = colorResource(id = R.color.text_color_title_inverted)
            )
        }
        // Outside the density override, so the chevron keeps normal scaling; it uses the same
        // inverted colour as the label.
        SmallChevronRightIcon(
            color = colorResource(id = R.color.text_color_title_inverted)
        )
    }
}

@Preview
@Composable
private fun InsertManuallyButtonPreview() = SatisTheme {
    // A no-op click is enough for rendering.
    InsertManuallyButton(
        onClick = {}
    )
}
