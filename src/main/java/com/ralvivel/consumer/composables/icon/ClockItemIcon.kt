/*
 * Draws a clock icon in three sizes: each public wrapper fixes an IconSize and passes it with the
 * tint to the private composable, which maps the size to the 12, 16 or 24 drawable and shows it
 * through a Material3 Icon.
 */
package com.ralvivel.consumer.composables.icon

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * As in the other two wrappers, the tint defaults to LocalContentColor.current, so the icon
 * follows the surrounding content color.
 */
@Composable
fun SmallClockItemIcon(color: Color = LocalContentColor.current) =
    ClockItemIcon(color, IconSize.SMALL)

@Composable
fun RegularClockItemIcon(color: Color = LocalContentColor.current) =
    ClockItemIcon(color, IconSize.REGULAR)

@Composable
fun LargeClockItemIcon(color: Color = LocalContentColor.current) =
    ClockItemIcon(color, IconSize.LARGE)

@Composable
private fun ClockItemIcon(
    color: Color,
    size: IconSize,
) {
    // LARGE, and any other IconSize value, reaches the else branch and gets the 24 drawable.
    val painter = when (size) {
        IconSize.SMALL -> painterResource(id = R.drawable.ic_clock_item_12)
        IconSize.REGULAR -> painterResource(id = R.drawable.ic_clock_item_16)
        else -> painterResource(id = R.drawable.ic_clock_item_24)
    }

    Icon(
        painter = painter,
        contentDescription = "Clock Item Icon",
        tint = color
    )
}

@Preview(
    name = "Light Mode",
    showBackground = true,
    locale = "it",
)
/**
 * This second preview repeats the first in night mode, so the icons can be checked against
 * dark-theme colors.
 */
@Preview(
    name = "Dark Mode",
    showBackground = true,
    locale = "it",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun ClockItemIconPreview() {
    SatisTheme {
        Column {
            SmallClockItemIcon()
            RegularClockItemIcon()
            LargeClockItemIcon()
        }
    }
}
