/*
 * Draws the share glyph as a tinted Material3 Icon in two sizes. Each public composable fixes the
 * size and passes its color to one private function, which picks the drawable and renders it. The
 * preview stacks every variant.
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
import com.ralvivel.consumer.theme.Blue100
import com.ralvivel.consumer.theme.Gray0
import com.ralvivel.consumer.theme.Gray1100
import com.ralvivel.consumer.theme.Green400
import com.ralvivel.consumer.theme.Green700
import com.ralvivel.consumer.theme.Orange100
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Leaving color out uses the LocalContentColor in effect where this is called, so the icon follows
 * the surrounding content color.
 */
@Composable
fun SmallShareIcon(
    color: Color = LocalContentColor.current,
) {
    ShareIcon(
        color = color,
        size = IconSize.SMALL,
    )
}

@Composable
fun RegularShareIcon(
    color: Color = LocalContentColor.current,
) {
    ShareIcon(
        color = color,
        size = IconSize.REGULAR,
    )
}

@Composable
private fun ShareIcon(
    color: Color,
    size: IconSize,
) {
    // SMALL maps to the 16 drawable and REGULAR to the 24 one; any other size also gets the 24
    // drawable.
    val iconResource = when (size) {
        IconSize.SMALL -> R.drawable.ic_share_16
        IconSize.REGULAR -> R.drawable.ic_share_24
        else -> R.drawable.ic_share_24
    }

    // The fixed text is what accessibility services announce for this icon.
    Icon(
        painter = painterResource(id = iconResource),
        contentDescription = "Share Icon",
        tint = color,
    )
}

/**
 * Each size is shown with six theme colors and then once with the default color, stacked in one
 * column.
 */
@Preview
@Composable
private fun ShareIconPreview() {
    SatisTheme {
        Column {
            SmallShareIcon(color = Orange100)
            SmallShareIcon(color = Gray0)
            SmallShareIcon(color = Gray1100)
            SmallShareIcon(color = Green700)
            SmallShareIcon(color = Green400)
            SmallShareIcon(color = Blue100)
            SmallShareIcon()

            RegularShareIcon(color = Orange100)
            RegularShareIcon(color = Gray0)
            RegularShareIcon(color = Gray1100)
            RegularShareIcon(color = Green700)
            RegularShareIcon(color = Green400)
            RegularShareIcon(color = Blue100)
            RegularShareIcon()
        }
    }
}
