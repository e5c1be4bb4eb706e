/*
 * Draws a clock-recurring icon in two sizes. The public small and regular wrappers take the
 * ambient content color as the default tint and pass a size to a private function, which picks the
 * 16 or 24 drawable. A second private composable draws the 16 drawable inside SatisTheme.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallClockRecurringIcon(color: Color = LocalContentColor.current) = ClockRecurringIcon(color, IconSize.SMALL)

@Composable
fun RegularClockRecurringIcon(color: Color = LocalContentColor.current) = ClockRecurringIcon(color, IconSize.REGULAR)

@Composable
private fun ClockRecurringIcon(color: Color, size: IconSize) {
    // Any IconSize other than SMALL gets the 24 drawable, the same as REGULAR.
    val icon = when (size) {
        IconSize.SMALL -> painterResource(id = R.drawable.ic_clock_recurring_16)
        IconSize.REGULAR -> painterResource(id = R.drawable.ic_clock_recurring_24)
        else -> painterResource(id = R.drawable.ic_clock_recurring_24)
    }

    Icon(painter = icon, contentDescription = "Clock Recurring Icon", tint = color)
}

@Composable
private fun ClockRecurringIconPreview() {
    SatisTheme {
        // The tint comes from the ambient content color set by SatisTheme, the same default the
        // public wrappers use.
        Icon(
            painter = painterResource(id = R.drawable.ic_clock_recurring_16),
            contentDescription = "Sdd Signs Icon",
            tint = LocalContentColor.current,
        )
    }
}
