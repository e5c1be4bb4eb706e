/*
 * Draws a right-pointing chevron at three sizes: each wrapper passes a fixed IconSize to
 * ChevronRightIcon, which picks the matching drawable and tints it. By default the color comes
 * from LocalContentColor, so the icon follows the surrounding content color.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallChevronRightIcon(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current
) {
    // ChevronRightIcon takes color first and modifier last, the reverse of these wrappers'
    // parameter order.
    ChevronRightIcon(color, IconSize.SMALL, modifier)
}
@Composable
fun RegularChevronRightIcon(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current
) {
    ChevronRightIcon(color, IconSize.REGULAR, modifier)
}

@Composable
fun LargeChevronRightIcon(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) {
    ChevronRightIcon(color, IconSize.LARGE, modifier)
}


@Composable
fun ChevronRightIcon(color: Color, size: IconSize, modifier: Modifier = Modifier) {
    Icon(
        painter = when (size) {
            // SMALL uses the 12 drawable and REGULAR the 16, while the else branch gives LARGE,
            // and any other IconSize, the 24 drawable.
            IconSize.SMALL -> painterResource(R.drawable.ic_chevron_right_12)
            IconSize.REGULAR -> painterResource(R.drawable.ic_chevron_right_16)
            else -> painterResource(R.drawable.ic_chevron_right_24)
        },
        contentDescription = "Chevron Right Icon",
        modifier = modifier,
        tint = color
    )
}

@Preview
@Composable
private fun ChevronRightIconPreview() {
    // Shows the three drawables directly, so the size mapping above goes unchecked here.
    SatisTheme {
        Icon(painter = painterResource(id = R.drawable.ic_chevron_right_12), contentDescription = null)
        Icon(painter = painterResource(id = R.drawable.ic_chevron_right_16), contentDescription = null)
        Icon(painter = painterResource(id = R.drawable.ic_chevron_right_24), contentDescription = null)
    }
}
