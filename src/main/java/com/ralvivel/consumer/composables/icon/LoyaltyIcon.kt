/*
 * Draws the loyalty drawable as a tinted Material 3 icon in three public sizes. Each public
 * wrapper only picks an IconSize and forwards its color, which defaults to the surrounding
 * LocalContentColor, to the private LoyaltyIcon, where the size picks the drawable resource. The
 * preview stacks all three sizes in a Column inside SatisTheme.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallLoyaltyIcon(
    color: Color = LocalContentColor.current
) {
    LoyaltyIcon(
        color = color,
        size = IconSize.SMALL
    )
}

@Composable
fun RegularLoyaltyIcon(
    color: Color = LocalContentColor.current
) {
    LoyaltyIcon(
        color = color,
        size = IconSize.REGULAR
    )
}

@Composable
fun LargeLoyaltyIcon(
    color: Color = LocalContentColor.current
) {
    LoyaltyIcon(
        color = color,
        size = IconSize.LARGE
    )
}

@Composable
private fun LoyaltyIcon(
    color: Color,
    size: IconSize
) {
    // Only a 16 and a 24 variant exist; the large size reuses the 24 one
    val icon =
        when (size) {
            IconSize.SMALL -> painterResource(id = R.drawable.ic_loyalty_16)
            IconSize.REGULAR -> painterResource(id = R.drawable.ic_loyalty_24)
            // EXTRA_LARGE has no public wrapper here but is still matched, because a when used as
            // a value must cover every case.
            IconSize.LARGE, IconSize.EXTRA_LARGE -> painterResource(id = R.drawable.ic_loyalty_24)
        }

    // The tint recolors the drawable with the caller's color, and the content description is the
    // same fixed text at every size.
    Icon(
        painter = icon,
        contentDescription = "Loyalty Icon",
        tint = color
    )
}

@Preview
@Composable
private fun LoyaltyIconPreview() {
    SatisTheme {
        Column {
            SmallLoyaltyIcon()

            RegularLoyaltyIcon()

            LargeLoyaltyIcon()
        }
    }
}
