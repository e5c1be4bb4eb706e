/*
 * Draws a rounded, filled card with a centered semi-bold title above a smaller centered
 * description. The whole card is composed under a density whose font scale is fixed, so text sizes
 * inside ignore the system font setting. Callers pass the two strings and can add modifiers to the
 * card and to each text.
 */
package com.ralvivel.consumer.flexben.presentation.purchases.purchasedetail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The caller's modifier is applied before clip, background and padding, so sizing or outer spacing
 * passed in sits outside the rounded fill.
 */
@Composable
fun RedirectionDisclaimerBanner(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    titleModifier: Modifier = Modifier,
    descriptionModifier: Modifier = Modifier
) {
    // Read from the surrounding composition before the override, so the replacement keeps the
    // device's real pixel density.
    val currentDensity = LocalDensity.current

    /**
     * Keeps the current density but locks the font scale to 1.0f, so the banner
     * doesn't grow with the user's font size setting.
     */
    val newLayoutDensity = Density(
        density = currentDensity.density,
        fontScale = 1f
    )

    // Only content inside this block sees the new density. For example, with a system font scale
    // of 1.3, a 14.sp style here still renders at the size it would have at 1.0.
    CompositionLocalProvider(LocalDensity provides newLayoutDensity) {
        // Clip comes before background so the fill follows the rounded corners. Padding comes last
        // so it insets the texts inside the fill.
        Column(
            modifier = modifier
                .clip(
                    RoundedCornerShape(dimensionResource(R.dimen.border_radius_2))
                )
                .background(
                    color = colorResource(R.color.bg_app_fields)
                )
                .padding(
                    dimensionResource(R.dimen.spacing_3)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Color and weight are overridden on a copy of bodyMedium. The description below uses
            // bodySmall unchanged.
            Text(
                modifier = titleModifier,
                text = title,
                style = SatisTheme.typography.bodyMedium.copy(
                    color = colorResource(R.color.txt_copy_title),
                    fontWeight = FontWeight.SemiBold
                ),
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
            Text(
                modifier = descriptionModifier,
                text = description,
                style = SatisTheme.typography.bodySmall,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Only the required strings are passed, so all modifiers take their defaults.
 */
@Preview(name = "PHONE", device = Devices.PIXEL_7, showBackground = true)
@Composable
private fun RedirectionDisclaimerBannerPreview() {
    SatisTheme {
        RedirectionDisclaimerBanner(
            title = "Redirection",
            description = "You will be redirect to Flexben to complete the coverage activation"
        )
    }
}
