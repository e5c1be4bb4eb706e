/*
 * Provides a loyalty icon in three sizes. Each public composable fixes an IconSize and passes it,
 * with a tint, to a private composable that maps the size to a drawable and draws it as a Material
 * Icon. A preview renders all three in a row.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.background
import androidx.compose.ui.res.colorResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallLoyaltyThunderIcon(color: Color = LocalContentColor.current) {
    LoyaltyThunderIcon(color, IconSize.SMALL)
}

@Composable
fun RegularLoyaltyThunderIcon(color: Color = LocalContentColor.current) {
    LoyaltyThunderIcon(color, IconSize.REGULAR)
}

@Composable
fun LargeLoyaltyThunderIcon(color: Color = LocalContentColor.current) {
    LoyaltyThunderIcon(color, IconSize.LARGE)
}

@Composable
private fun LoyaltyThunderIcon(
    color: Color,
    size: IconSize
) {
    Icon(
        painter = when (size) {
            // Because this when is used as a value, it must handle every IconSize; a new size will
            // not compile until it is mapped here.
            IconSize.SMALL -> painterResource(id = R.drawable.ic_loyalty_thunder_12)
            IconSize.REGULAR -> painterResource(id = R.drawable.ic_loyalty_thunder_16)
            IconSize.LARGE, IconSize.EXTRA_LARGE -> painterResource(id = R.drawable.ic_loyalty_thunder_16)
        },
        contentDescription = "Loyalty Thunder Icon",
        tint = color
    )
}

@Preview
@Composable
private fun LoyaltyThunderIconPreview() {
    SatisTheme {
        Row(
            modifier = Modifier
                .background(
                    colorResource(R.color.background_grey)
                )
                .padding(24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            SmallLoyaltyThunderIcon()
            RegularLoyaltyThunderIcon()
            // Passing the theme primary color here shows an explicit tint next to the two
            // default-tinted icons.
            LargeLoyaltyThunderIcon(SatisTheme.colorScheme.primary)
        }
    }
}
