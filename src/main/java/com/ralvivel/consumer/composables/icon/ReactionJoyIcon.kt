/*
 * Draws the joy reaction drawable as a tinted Material icon. The public small variant fixes the
 * size and passes the caller's color to a private composable that chooses the drawable by size. A
 * preview renders that composable once for each IconSize entry.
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
 * Defaults the tint to LocalContentColor, so a call without an argument takes the color set by the
 * surrounding content.
 */
@Composable
fun SmallReactionJoyIcon(
    color: Color = LocalContentColor.current,
) = ReactionJoyIcon(
    color = color,
    size = IconSize.SMALL,
)

@Composable
private fun ReactionJoyIcon(
    color: Color,
    size: IconSize,
) {
    Icon(
        painter = when (size) {
            IconSize.SMALL -> painterResource(R.drawable.ic_reaction_joy_24)
            else -> painterResource(R.drawable.ic_reaction_joy_24)
        },
        contentDescription = "Reaction Joy Icon",
        tint = color,
    )
}

@Preview
@Composable
private fun ReactionJoyIconPreview() {
    SatisTheme {
        Column {
            IconSize.entries.forEach { ReactionJoyIcon(color = Color.Black, size = it) }
        }
    }
}
