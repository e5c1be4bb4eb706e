/*
 * Draws a double-check icon from a drawable resource with a fixed content description.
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
fun DoubleCheckIcon(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current
) {
    // Tint defaults to LocalContentColor, and the caller's modifier is passed through unchanged.
    Icon(
        painter = painterResource(R.drawable.ic_double_check_16),
        contentDescription = "Double check",
        modifier = modifier,
        tint = color
    )
}
