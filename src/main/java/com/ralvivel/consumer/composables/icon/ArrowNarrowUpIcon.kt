/*
 * Draws an upward narrow arrow icon in one of two sizes, tinted with a color the caller picks or,
 * by default, the ambient LocalContentColor. The two public wrappers each fix a size and pass it
 * to one private function. That function picks the 16 or 24 drawable for the size and hands it to
 * the Material Icon. A preview shows both sizes in the theme's primary and secondary colors.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Fixes the size to REGULAR, which here maps to the 16 drawable.
 */
@Composable
fun RegularNarrowUpIcon(
    color: Color = LocalContentColor.current,
) {
    ArrowNarrowUpIcon(
        color = color,
        size = IconSize.REGULAR,
    )
}

@Composable
fun LargeNarrowUpIcon(
    color: Color = LocalContentColor.current,
) {
    ArrowNarrowUpIcon(
        color = color,
        size = IconSize.LARGE,
    )
}

@Composable
private fun ArrowNarrowUpIcon(
    color: Color,
    size: IconSize,
) {
    // Any other size, such as SMALL, falls back to the 16 drawable, so only LARGE gets the 24 one.
    val painter = when (size) {
        IconSize.REGULAR -> painterResource(R.drawable.ic_arrow_narrow_up_16)
        IconSize.LARGE -> painterResource(R.drawable.ic_arrow_narrow_up_24)
        else -> painterResource(R.drawable.ic_arrow_narrow_up_16)
    }

    // The content description stays the same whatever the size or tint.
    Icon(
        painter = painter,
        contentDescription = "Arrow Up Icon",
        tint = color,
    )
}

@Preview
@Composable
private fun ArrowNarrowUpIconPreview() {
    // SatisTheme must wrap the preview so SatisTheme.colorScheme resolves. Each color gets one row with
    // both sizes.
    SatisTheme {
        Column {
            listOf(
                SatisTheme.colorScheme.primary,
                SatisTheme.colorScheme.secondary,
            ).forEach { tint ->
                Row(
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                ) {
                    RegularNarrowUpIcon(color = tint)
                    // An 8dp gap keeps the two sizes apart within each color's row.
                    Spacer(modifier = Modifier.width(8.dp))

                    LargeNarrowUpIcon(color = tint)
                }
            }
        }
    }
}
