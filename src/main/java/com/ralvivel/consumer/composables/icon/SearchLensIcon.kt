/*
 * Draws a tinted search-lens icon, picking one of three drawables by size. Three wrappers fix the
 * size, and each passes its color straight to SearchLensIcon, which chooses the painter and hands
 * it to the Material3 Icon. A preview shows all three together.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun RegularSearchLensIcon(color: Color = LocalContentColor.current) {
    SearchLensIcon(color = color, size = IconSize.REGULAR)
}

@Composable
fun LargeSearchLensIcon(color: Color = LocalContentColor.current) {
    SearchLensIcon(color = color, size = IconSize.LARGE)
}

@Composable
fun ExtraLargeSearchLensIcon(color: Color = LocalContentColor.current) {
    SearchLensIcon(color = color, size = IconSize.EXTRA_LARGE)
}

@Composable
fun SearchLensIcon(color: Color = LocalContentColor.current, size: IconSize) {
    // REGULAR, LARGE and EXTRA_LARGE map to the 16, 24 and 40 drawables. Any other IconSize falls
    // back to the 16 one.
    val painter = when (size) {
        IconSize.REGULAR -> painterResource(R.drawable.ic_search_lens_16)
        IconSize.LARGE -> painterResource(R.drawable.ic_search_lens_24)
        IconSize.EXTRA_LARGE -> painterResource(R.drawable.ic_search_lens_40)
        else -> painterResource(R.drawable.ic_search_lens_16)
    }

    // The tint recolors the drawable. When no color is passed, it uses LocalContentColor, so the
    // icon follows the content color around it.
    Icon(
        painter = painter,
        contentDescription = "Search Lens Icon",
        tint = color,
    )
}

@Preview
@Composable
private fun ArrowLeftRightIconPreview() {
    SatisTheme {
        // Lays the three sizes 8 dp apart so they can be compared in the IDE preview.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            RegularSearchLensIcon()
            LargeSearchLensIcon()
            ExtraLargeSearchLensIcon()
        }
    }
}
