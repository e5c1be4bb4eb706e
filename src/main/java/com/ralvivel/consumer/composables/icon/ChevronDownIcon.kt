/*
 * Draws a downward chevron icon at one of three sizes. Each public composable forwards its
 * modifier and tint to the private helper with a fixed IconSize, and the helper picks the matching
 * drawable and draws it through Material3 Icon. Tint defaults to the surrounding
 * LocalContentColor.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallChevronDownIcon(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) {
    ChevronDownIcon(modifier, color, IconSize.SMALL)
}


@Composable
fun RegularChevronDownIcon(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) {
    ChevronDownIcon(modifier, color, IconSize.REGULAR)
}


@Composable
fun LargeChevronDownIcon(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) {
    ChevronDownIcon(modifier, color, IconSize.LARGE)
}


@Composable
private fun ChevronDownIcon(modifier: Modifier = Modifier, color: Color, size: IconSize) {

    // Only SMALL and REGULAR are matched explicitly; every other IconSize, LARGE included, falls
    // through to the 24 drawable.
    val painter: Painter = when (size) {
        IconSize.SMALL -> painterResource(R.drawable.ic_chevron_down_12)
        IconSize.REGULAR -> painterResource(R.drawable.ic_chevron_down_16)
        else -> painterResource(R.drawable.ic_chevron_down_24)
    }

    // The content description is the same fixed string for every size, so screen readers announce
    // all three the same way.
    Icon(
        painter = painter,
        contentDescription = "Chevron Down Icon",
        modifier = modifier,
        tint = color
    )
}


@Preview
@Composable
private fun AddPlusIconPreview() {

    SatisTheme {

        // Stacks the three sizes vertically, regular first, so they can be compared side by side.
        Column {
            RegularChevronDownIcon()
            LargeChevronDownIcon()
            SmallChevronDownIcon()
        }
    }
}
