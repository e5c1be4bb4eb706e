/*
 * Draws a thunderbolt Material icon in three public size variants, each delegating to one private
 * composable that picks a drawable by size and tints it with the given color.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.ralvivel.consumer.resources.R

/**
 * With no color passed, the tint is read from LocalContentColor where the icon is composed, so it
 * follows the surrounding content color.
 */
@Composable
fun SmallThunderboltIcon(color: Color = LocalContentColor.current) =
    ThunderboltIcon(color, IconSize.SMALL)

@Composable
fun RegularThunderboltIcon(color: Color = LocalContentColor.current) =
    ThunderboltIcon(color, IconSize.REGULAR)

@Composable
fun LargeThunderboltIcon(color: Color = LocalContentColor.current) =
    ThunderboltIcon(color, IconSize.LARGE)

@Composable
private fun ThunderboltIcon(color: Color, size: IconSize) =
    Icon(
        painter = when (size) {
            // SMALL maps to the 16-suffixed drawable and REGULAR to the 24-suffixed one.
            IconSize.SMALL -> painterResource(id = R.drawable.ic_thunderbolt_item_16)
            IconSize.REGULAR -> painterResource(id = R.drawable.ic_thunderbolt_item_24)
            else -> painterResource(id = R.drawable.ic_thunderbolt_item_24)
        },
        contentDescription = "Thunderbolt Icon",
        tint = color
    )
