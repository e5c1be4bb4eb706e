/*
 * Draws a danger-sign drawable tinted with a chosen color, defaulting to the surrounding content
 * color. Two public wrappers fix the size and pass it to a private composable, which picks the
 * drawable for that size.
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
fun SmallDangerSignIcon(color: Color = LocalContentColor.current, modifier: Modifier = Modifier) {
    DangerSignIcon(color, IconSize.SMALL, modifier)
}

@Composable
fun RegularDangerSignIcon(color: Color = LocalContentColor.current, modifier: Modifier = Modifier) {
    DangerSignIcon(color, IconSize.REGULAR, modifier)
}

@Composable
private fun DangerSignIcon(color: Color, size: IconSize, modifier: Modifier = Modifier) {
    // SMALL maps to the 16 drawable, and every other IconSize value, REGULAR included, falls
    // through to the 24 drawable.
    val resId = when (size) {
        IconSize.SMALL -> R.drawable.ic_danger_sign_16
        else -> R.drawable.ic_danger_sign_24
    }
    Icon(
        painterResource(resId),
        contentDescription = "Danger Sign Icon",
        modifier = modifier,
        tint = color
    )
}

@Preview
@Composable
private fun DangerSignIconPreview() {
    // Renders both sizes with their default tint inside SatisTheme.
    SatisTheme {
        SmallDangerSignIcon()
        RegularDangerSignIcon()
    }
}
