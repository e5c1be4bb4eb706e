/*
 * Draws a store-category icon in two sizes. The public Small and Regular functions each fix an
 * IconSize and pass it, with a tint, to one private composable. That composable picks the matching
 * drawable and hands it to a Material3 Icon.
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
 * The default color is read from LocalContentColor where the icon is called, so it takes the
 * surrounding content color unless a tint is passed.
 */
@Composable
fun SmallStoreCategoryIcon(
    color: Color = LocalContentColor.current
) = StoreCategoryIcon(color, IconSize.SMALL)

@Composable
fun RegularStoreCategoryIcon(
    color: Color = LocalContentColor.current
) = StoreCategoryIcon(color, IconSize.REGULAR)

@Composable
private fun StoreCategoryIcon(
    color: Color,
    size: IconSize
) {
    // SMALL maps to the 16 drawable. REGULAR and any other IconSize get the 24 one.
    val resource = when (size) {
        IconSize.SMALL -> painterResource(R.drawable.ic_stores_categories_16)
        IconSize.REGULAR -> painterResource(R.drawable.ic_stores_categories_24)
        else -> painterResource(R.drawable.ic_stores_categories_24)
    }

    Icon(
        painter = resource,
        contentDescription = "Store Category Icon",
        tint = color
    )
}

@Preview
@Composable
private fun StoreCategoryIconPreview() = SatisTheme {
    // Both sizes are drawn in one SatisTheme preview.
    SmallStoreCategoryIcon()
    RegularStoreCategoryIcon()
}
