/*
 * Draws a single timer drawable as a Material icon with a fixed content description, tinted by the
 * given color or, by default, the ambient content color.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.ralvivel.consumer.resources.R

@Composable
fun TimerItemIcon(color: Color = LocalContentColor.current) {
    Icon(
        painter = painterResource(id = R.drawable.ic_timer_item_16),
        contentDescription = "Timer Item",
        tint = color
    )
}
