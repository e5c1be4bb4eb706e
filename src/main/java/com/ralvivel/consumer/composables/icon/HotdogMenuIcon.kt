/*
 * Draws the hotdog menu drawable as a Material 3 icon, tinted with the given colour or, by
 * default, the surrounding content colour.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.ralvivel.consumer.resources.R

@Composable
public fun HotdogMenuIcon(
    color: Color = LocalContentColor.current
) {
    // Accessibility services read this fixed label for the icon.
    Icon(
        painter = painterResource(id = R.drawable.ic_hotdog_menu_16),
        contentDescription = "Hotdog Menu Icon",
        tint = color
    )
}
