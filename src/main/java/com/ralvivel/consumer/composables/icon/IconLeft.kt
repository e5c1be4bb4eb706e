/*
 * The public small variant forwards to a private implementation that picks a drawable by IconSize
 * and draws it as a tinted Material 3 icon. The default tint is the LocalContentColor where
 * SmallIconLeft is called.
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

/**
 * Fixes the size at SMALL and passes the caller's modifier through unchanged.
 */
@Composable
public fun SmallIconLeft(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current
) {
    IconLeft(
        color = color,
        size = IconSize.SMALL,
        modifier = modifier
    )
}

@Composable
private fun IconLeft(
    color: Color,
    size: IconSize,
    modifier: Modifier = Modifier
) {
    // Only a 16dp asset exists, so every size falls back to it
    val painter = when (size) {
        IconSize.SMALL -> painterResource(id = R.drawable.ic_icon_left_16)
        else -> painterResource(id = R.drawable.ic_icon_left_16)
    }

    // The modifier is applied to the Icon itself, so any size or padding it sets affects the drawn
    // glyph.
    Icon(
        painter = painter,
        contentDescription = "Icon Left",
        modifier = modifier,
        tint = color
    )
}

@Preview
@Composable
private fun IconLeftPreview() {
    SatisTheme {
    }
}
