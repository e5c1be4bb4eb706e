/*
 * Draws the up-right arrow drawable as a Material icon, tinted with the given color (by default
 * the current content color), with size and placement left to the caller's modifier.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R

@Composable
fun ArrowRightUpIcon(
    color: Color = LocalContentColor.current,
    modifier: Modifier = Modifier,
) {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_right_up_16),
        contentDescription = "Arrow Right Up Icon",
        modifier = modifier,
        tint = color,
    )
}
