/*
 * Draws a tinted rocket icon in one of three sizes. The small, regular and large wrappers each
 * pass a fixed IconSize to RocketIcon, which chooses the matching drawable and hands it to a
 * Material3 Icon.
 */
package com.ralvivel.consumer.composables.icon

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
 * The color defaults to LocalContentColor.current, so the icon follows the surrounding content
 * color unless a caller passes one.
 */
@Composable
fun SmallRocketIcon(color: Color = LocalContentColor.current) {
    RocketIcon(color, IconSize.SMALL)
}

@Composable
fun RegularRocketIcon(color: Color = LocalContentColor.current) {
    RocketIcon(color, IconSize.REGULAR)
}

@Composable
fun LargeRocketIcon(color: Color = LocalContentColor.current) {
    RocketIcon(color, IconSize.LARGE)
}

@Composable
fun RocketIcon(color: Color, size: IconSize) {
    // SMALL uses the 16 drawable and REGULAR the 24 drawable; LARGE, or any other value, falls
    // through to the 40 drawable.
    val painter = when (size) {
        IconSize.SMALL -> painterResource(id = R.drawable.ic_rocket_16)
        IconSize.REGULAR -> painterResource(id = R.drawable.ic_rocket_24)
        else -> painterResource(id = R.drawable.ic_rocket_40)
    }
    Icon(
        painter = painter,
        contentDescription = "Rocket Icon",
        tint = color,
    )
}

@Preview
@Composable
private fun RocketIconPreview() = SatisTheme {
    // Stacks the three sizes vertically, largest first, so they can be compared in one preview.
    Column {
        LargeRocketIcon()
        RegularRocketIcon()
        SmallRocketIcon()
    }
}
