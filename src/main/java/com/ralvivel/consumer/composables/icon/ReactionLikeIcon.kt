/*
 * Draws the like reaction drawable as a tinted Material icon at a chosen size. Two public wrappers
 * pin SMALL or REGULAR and pass the caller's color, which defaults to the ambient content color,
 * to one private composable that maps the size to a drawable. A preview shows every IconSize
 * entry.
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

@Composable
fun SmallReactionLikeIcon(
    color: Color = LocalContentColor.current,
) = ReactionLikeIcon(
    color = color,
    size = IconSize.SMALL,
)

@Composable
fun RegularReactionLikeIcon(
    color: Color = LocalContentColor.current,
) = ReactionLikeIcon(
    color = color,
    size = IconSize.REGULAR,
)

@Composable
private fun ReactionLikeIcon(
    color: Color,
    size: IconSize,
) {
    Icon(
        painter = when (size) {
            // SMALL maps to the 16 drawable and REGULAR to the 24 one, and any other IconSize
            // entry falls back to the 24 drawable.
            IconSize.SMALL -> painterResource(R.drawable.ic_reaction_like_16)
            IconSize.REGULAR -> painterResource(R.drawable.ic_reaction_like_24)
            else -> painterResource(R.drawable.ic_reaction_like_24)
        },
        contentDescription = "Reaction Like Icon",
        tint = color,
    )
}

@Preview
@Composable
private fun ReactionLikeIconPreview() {
    SatisTheme {
        Column {
            IconSize.entries.forEach { ReactionLikeIcon(color = Color.Black, size = it) }
        }
    }
}
