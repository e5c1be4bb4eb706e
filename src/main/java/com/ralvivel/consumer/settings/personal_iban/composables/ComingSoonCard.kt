/*
 * Shows a full-width, rounded banner with the info background colour and one fixed message from
 * resources, plus a preview wrapped in the app theme.
 */
package com.ralvivel.consumer.settings.personal_iban.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ComingSoonCard() {
    // Padding comes after fillMaxWidth, so the surface fills the parent's width minus spacing_4 on
    // each side. Its corner radius and background colour are read from resources.
    Surface(
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_4)),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        color = colorResource(R.color.feedback_color_info_bg),
    ) {
        // The text carries its own padding, spacing_4 vertically and spacing_5 horizontally, so it
        // sits inset inside the coloured surface.
        Text(
            text = stringResource(R.string.pi_home_coming_soon_message),
            style = SatisTheme.typography.mosaicoBodyXsSemibold,
            color = colorResource(R.color.text_color_primary),
            modifier = Modifier.padding(
                vertical = dimensionResource(R.dimen.spacing_4),
                horizontal = dimensionResource(R.dimen.spacing_5),
            ),
        )
    }
}

@Preview
@Composable
private fun ComingSoonCardPreview() {
    // The theme wrapper is needed because the card reads its typography from SatisTheme.
    SatisTheme {
        ComingSoonCard()
    }
}
