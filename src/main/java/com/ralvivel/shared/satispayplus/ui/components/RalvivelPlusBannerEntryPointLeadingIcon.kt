/*
 * Draws a decorative icon inside a round lilac badge for a banner entry point. The badge size,
 * padding and colors come from resources, and the icon's tint follows the current SatisTheme
 * colors.
 */
package com.ralvivel.shared.satispayplus.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.composables.isLight
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
internal fun RalvivelPlusBannerEntryPointLeadingIcon(icon: Painter) {
    // Modifier order matters here. The clip comes before the background, so the fill takes the
    // rounded shape rather than a square. The padding comes after the background, so the colored
    // circle keeps its full size while the icon is inset inside it.
    Box(
        modifier = Modifier
            .size(dimensionResource(R.dimen.spacing_10))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_full)))
            .background(colorResource(R.color.mosaico_lilac_100))
            .padding(dimensionResource(R.dimen.spacing_2)),
        contentAlignment = Alignment.Center
    ) {
        // With a null contentDescription, accessibility services treat the icon as decorative and
        // do not announce it.
        Icon(
            painter = icon, contentDescription = null, tint = colorResource(
                if (SatisTheme.colorScheme.isLight) {
                    R.color.mosaico_lilac_300
                } else {
                    R.color.mosaico_lilac_500
                }
            )
        )
    }
}

@Composable
private fun RalvivelPlusBannerEntryPointLeadingIconPreview() {
    SatisTheme {

    }
}
