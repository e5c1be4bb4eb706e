/*
 * Renders the road tax drawable as a tinted Material 3 icon. The public composable always asks for
 * the regular size and forwards to a private helper, which picks the drawable by size and applies
 * the modifier and tint.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun RegularRoadTaxIcon(color: Color = LocalContentColor.current, modifier: Modifier = Modifier) {
    RoadTaxIcon(color, IconSize.REGULAR, modifier)
}

@Composable
private fun RoadTaxIcon(color: Color = LocalContentColor.current, size: IconSize = IconSize.REGULAR, modifier: Modifier = Modifier) {
    Icon(
        painter = when (size) {
            // SMALL selects the 16 variant, while REGULAR and every other size fall back to the 24
            // variant.
            IconSize.SMALL -> painterResource(R.drawable.ic_road_tax_16)
            IconSize.REGULAR -> painterResource(R.drawable.ic_road_tax_24)
            else -> painterResource(R.drawable.ic_road_tax_24)
        },
        contentDescription = "Road Tax Present",
        modifier = modifier,
        tint = color
    )
}

@Preview
@Composable
private fun WalletToBankFailedIconPreview() {
    // Size and modifier keep their defaults, so the preview shows the 24 variant in the primary
    // color under the app theme.
    SatisTheme {
        RoadTaxIcon(
            color = MaterialTheme.colorScheme.primary
        )
    }
}
