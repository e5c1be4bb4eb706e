/*
 * Draws a thunderbolt drawable as a Material 3 Icon in three sizes: each public wrapper passes a
 * fixed IconSize to one private composable, which picks the drawable and applies the tint,
 * defaulting to LocalContentColor.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallThunderIcon(color: Color = LocalContentColor.current) {
    ThunderIcon(color = color, size = IconSize.SMALL)
}

@Composable
fun RegularThunderIcon(color: Color = LocalContentColor.current) {
    ThunderIcon(color = color, size = IconSize.REGULAR)
}

@Composable
fun LargeThunderIcon(color: Color = LocalContentColor.current) {
    ThunderIcon(color = color, size = IconSize.LARGE)
}

@Composable
private fun ThunderIcon(color: Color, size: IconSize) {
    // SMALL maps to the 16 drawable and REGULAR to the 20; LARGE and any other size take the else
    // branch and use the 28 drawable.
    val painter = when (size) {
        IconSize.SMALL -> painterResource(id = R.drawable.ic_loyalty_thunder_16)
        IconSize.REGULAR -> painterResource(id = R.drawable.ic_loyalty_thunder_20)
        else -> painterResource(id = R.drawable.ic_loyalty_thunder_28)
    }

    // The second positional argument is the content description that accessibility services read
    // out.
    Icon(painter = painter, "Thunderbolt Icon", tint = color)
}

@Preview
@Composable
private fun ThunderIconPreview() {
    // The preview renders all three sizes in distinct colors under the app theme.
    SatisTheme {
        SmallThunderIcon(color = Color.Red)
        RegularThunderIcon(color = Color.Blue)
        LargeThunderIcon(color = Color.Yellow)
    }
}
