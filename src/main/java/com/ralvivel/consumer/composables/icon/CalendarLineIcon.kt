/*
 * Draws a calendar line icon with Material3 Icon. Two public wrappers each fix a size and pass a
 * tint to one private composable, which picks a painter by that size and draws it.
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
fun SmallCalendarLineIcon(
    color: Color = LocalContentColor.current
) = CalendarLineIcon(iconColor = color, iconSize = IconSize.SMALL)

@Composable
fun RegularCalendarLineIcon(
    color: Color = LocalContentColor.current
) = CalendarLineIcon(iconColor = color, iconSize = IconSize.REGULAR)


@Composable
private fun CalendarLineIcon(
    iconColor: Color,
    iconSize: IconSize
) {
    val painter = when (iconSize) {
        IconSize.SMALL -> painterResource(id = R.drawable.ic_calendar_line_16)
        IconSize.REGULAR -> painterResource(id = R.drawable.ic_calendar_line_16)
        else -> painterResource(id = R.drawable.ic_calendar_line_16)
    }

    Icon(
        painter = painter,
        contentDescription = "Calendar Line Icon",
        tint = iconColor
    )
}

@Preview
@Composable
private fun CalendarLineIconPreview(
) {
    SatisTheme {
        CalendarLineIcon(
            iconColor = LocalContentColor.current,
            iconSize = IconSize.REGULAR
        )
    }
}
