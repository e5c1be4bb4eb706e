/*
 * Provides two QR code header buttons that differ only in colour scheme. Each public function
 * forwards to one private builder, which fixes the corner radius, padding and tag and hands them
 * to CustomButton. Callers choose only the click action, the modifier and the enabled state.
 */
package com.ralvivel.consumer.composables.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun PrimaryQrCodeHeaderButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    QrCodeHeaderButton(onClick, colors = CustomButtonDefaults.primaryColors, enabled = enabled, modifier = modifier)
}

@Composable
fun SecondaryQrCodeHeaderButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    QrCodeHeaderButton(onClick, colors = CustomButtonDefaults.secondaryColors, enabled = enabled, modifier = modifier)
}

@Composable
private fun QrCodeHeaderButton(
    onClick: () -> Unit,
    colors: ButtonColors,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {

    // The corner radius comes from the Small size entry, so this button's rounding follows any
    // change to ButtonSize.Small.
    val shape = RoundedCornerShape(dimensionResource(ButtonSize.Small.cornerRadius))
    // Despite its name, this value sets both axes: spacing_2 horizontally and spacing_1_5
    // vertically.
    val horizontalPadding = PaddingValues(
        horizontal = dimensionResource(R.dimen.spacing_2),
        vertical = dimensionResource(R.dimen.spacing_1_5),
    )

    // The tag is chained after whatever the caller's modifier already holds, and both variants
    // carry the same tag string.
    CustomButton(
        onClick = onClick,
        colors = colors,
        shape = shape,
        enabled = enabled,
        contentPadding = horizontalPadding,
        modifier = modifier.maestroTag("shortcut_qr_title")
    ) {}
}

@PreviewLightDark
@Composable
private fun QrCodeHeaderButtonPreview() {
    SatisTheme {}
}
