package com.ralvivel.consumer.composables.icon

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Text
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Small Fork Knife Icon
 * @param color Icon tint color, defaults to current content color
 */
@Composable
fun SmallForkKnifeIcon(
    color: Color = LocalContentColor.current,
) = ForkKnifeIcon(color, IconSize.SMALL)

/**
 * Regular Fork Knife Icon
 * @param color Icon tint color, defaults to current content color
 */
@Composable
fun RegularForkKnifeIcon(
    color: Color = LocalContentColor.current,
) = ForkKnifeIcon(color, IconSize.REGULAR)

@Composable
private fun ForkKnifeIcon(color: Color, size: IconSize) {
    // Any size other than SMALL uses the 24 drawable, so a new IconSize value renders at regular
    // size until it gets its own branch.
    val icon = when (size) {
        IconSize.SMALL -> painterResource(id = R.drawable.ic_fork_knife_16)
        IconSize.REGULAR -> painterResource(id = R.drawable.ic_fork_knife_24)
        else -> painterResource(id = R.drawable.ic_fork_knife_24)
    }

    // The tint replaces the drawable's own colours, so callers pick the colour through the color
    // parameter.
    Icon(
        painter = icon,
        contentDescription = "Fork Knife Icon",
        tint = color
    )
}

@Preview
@Composable
private fun ForkKnifeIconPreview() =
    SatisTheme {
        // The bottom bar item gives the icon its colour through LocalContentColor.
        NavigationBar {
            NavigationBarItem(
                label = { Text(text = "Fork Knife Icon") },
                icon = { RegularForkKnifeIcon() },
                selected = true,
                onClick = {}
            )
        }
    }
