/*
 * Draws a store-categories icon in three sizes. Each public composable passes its tint and a fixed
 * IconSize to one private renderer. That renderer picks a drawable by size and hands it to the
 * Material3 Icon with a fixed content description. A preview shows all three variants side by
 * side.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * When no color is passed, the tint is read from LocalContentColor at the call site, so the icon
 * takes on the content color of whatever surface or text scope contains it.
 */
@Composable
fun SmallStoreCategoriesIcon(
    color: Color = LocalContentColor.current
) {
    StoreCategories(color, IconSize.SMALL)
}

@Composable
fun RegularStoreCategories(
    color: Color = LocalContentColor.current
) {
    StoreCategories(color, IconSize.REGULAR)
}

@Composable
fun LargeStoreCategories(
    color: Color = LocalContentColor.current
) {
    StoreCategories(color, IconSize.LARGE)
}

@Composable
private fun StoreCategories(
    color: Color,
    size: IconSize
) {
    // SMALL maps to the 16 drawable. REGULAR and every other size, LARGE included, map to the 24
    // drawable, so Regular and Large draw the same resource.
    val painter = when (size) {
        IconSize.SMALL -> painterResource(id = R.drawable.ic_stores_categories_16)
        IconSize.REGULAR -> painterResource(id = R.drawable.ic_stores_categories_24)
        else -> painterResource(id = R.drawable.ic_stores_categories_24)
    }
    // Icon recolors the painter with the tint, and the content description is the same literal
    // string for every size.
    Icon(
        painter = painter,
        contentDescription = "Stores Categories Icon",
        tint = color
    )
}

@Composable
@Preview
private fun StoreCategoriesIconPreview() {
    SatisTheme {
        Box(
            modifier = Modifier.padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            // The preview row lays out small, regular and large in that order, with 8dp gaps and
            // 8dp padding around them.
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    SmallStoreCategoriesIcon()
                    RegularStoreCategories()
                    LargeStoreCategories()
                }
            }
        }
    }
}
