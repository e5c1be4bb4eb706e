/*
 * Draws a calendar icon at one of two sizes in the same way as the calculator icon, but also
 * accepts a Modifier. The small and regular wrappers forward the colour, the size and the modifier
 * to a private composable. That composable picks a drawable for the size and renders it through
 * the Material3 Icon.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Row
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
fun SmallCalendarIcon(
    color: Color = LocalContentColor.current,
    modifier: Modifier = Modifier,
) {
    CalendarIcon(color, IconSize.SMALL, modifier)
}

@Composable
fun RegularCalendarIcon(
    color: Color = LocalContentColor.current,
    modifier: Modifier = Modifier,
) {
    CalendarIcon(color, IconSize.REGULAR, modifier)
}

@Composable
private fun CalendarIcon(
    color: Color,
    size: IconSize,
    modifier: Modifier = Modifier,
) {
    // SMALL maps to ic_calendar_item_16 and REGULAR to ic_calendar_item_24; any other IconSize
    // value also gets the _24 drawable.
    val painter: Painter = when (size) {
        IconSize.SMALL -> painterResource(id = R.drawable.ic_calendar_item_16)
        IconSize.REGULAR -> painterResource(id = R.drawable.ic_calendar_item_24)
        else -> painterResource(id = R.drawable.ic_calendar_item_24)
    }
    // The caller's modifier is applied to the Icon itself, while the contentDescription is a fixed
    // English string.
    Icon(
        painter = painter,
        contentDescription = "Calendar Icon",
        modifier = modifier,
        tint = color
    )
}

@Preview(showBackground = true)
@Composable
private fun CalendarIconPreview() {
    SatisTheme {
        Row {
            SmallCalendarIcon()
            RegularCalendarIcon()
        }
    }
}
