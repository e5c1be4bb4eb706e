/*
 * Draws a storefront icon at a small or regular size. Two public wrappers fix an IconSize and
 * forward it, with the color, to a private composable. That composable chooses the 16 or 24
 * drawable and tints it through a Material3 Icon.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * With no color given, the icon uses the LocalContentColor in effect at the call site.
 */
@Composable
fun SmallStoreFrontIcon(
    color: Color = LocalContentColor.current
) = StoreFrontIcon(color, IconSize.SMALL)

@Composable
fun RegularStoreFrontIcon(
    color: Color = LocalContentColor.current
) = StoreFrontIcon(color, IconSize.REGULAR)

@Composable
private fun StoreFrontIcon(
    color: Color,
    size: IconSize
) {
    // Only SMALL selects the 16 drawable. Every other size, including REGULAR, falls to the 24
    // drawable.
    val resource = when (size) {
        IconSize.SMALL -> painterResource(R.drawable.ic_store_front_16)
        IconSize.REGULAR -> painterResource(R.drawable.ic_store_front_24)
        else -> painterResource(R.drawable.ic_store_front_24)
    }

    Icon(
        painter = resource,
        contentDescription = "Store Front Icon",
        tint = color
    )
}

@Preview
@Composable
private fun StoreFrontIconPreview() = SatisTheme {
    // The preview shows both sizes under SatisTheme.
    SmallStoreFrontIcon()
    RegularStoreFrontIcon()
}
