/*
 * Draws one link-share icon with the Material3 Icon, tinted by the caller's color. The Small and
 * Regular wrappers fix the IconSize and default the tint to LocalContentColor.current, the color
 * set by the surrounding content.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallLinkShareIcon(color: Color = LocalContentColor.current) = LinkShareIcon(color, IconSize.SMALL)

@Composable
fun RegularLinkShareIcon(color: Color = LocalContentColor.current) = LinkShareIcon(color, IconSize.REGULAR)

@Composable
fun LinkShareIcon(color: Color, size: IconSize) {
    Icon(
        painter =
            when (size) {
                // All three branches load the same ic_link_share_24 drawable, so size picks no
                // different image. For example, SMALL and REGULAR both draw the 24 asset.
                IconSize.SMALL -> painterResource(id = R.drawable.ic_link_share_24)
                IconSize.REGULAR -> painterResource(id = R.drawable.ic_link_share_24)
                else -> painterResource(id = R.drawable.ic_link_share_24)
            },
        contentDescription = "Link Share Icon",
        tint = color,
    )
}

@Preview
@Composable
private fun RocketIconPreview() {
    SatisTheme {
    }
}
