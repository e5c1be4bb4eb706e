/*
 * Draws the Google share drawable as a tinted Material3 Icon. RegularGoogleShareIcon passes
 * IconSize.REGULAR to the private GoogleShareIcon, and no Modifier parameter is exposed.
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
fun RegularGoogleShareIcon(
    color: Color = LocalContentColor.current,
) = GoogleShareIcon(
    color = color,
    size = IconSize.REGULAR,
)

@Composable
private fun GoogleShareIcon(
    color: Color,
    size: IconSize,
) = Icon(
    painter = when (size) {
        // Both branches load the 16 drawable, so every IconSize renders the same image.
        IconSize.REGULAR -> painterResource(id = R.drawable.ic_share_google_16)
        else -> painterResource(id = R.drawable.ic_share_google_16)
    },
    contentDescription = "Share Icon",
    tint = color
)

@Preview
@Composable
private fun GoogleShareIconPreview() {
    SatisTheme {
        // The color is read from LocalContentColor inside SatisTheme, so the preview tint is
        // whatever content color is current in that scope.
        GoogleShareIcon(
            color = LocalContentColor.current,
            size = IconSize.REGULAR,
        )
    }
}
