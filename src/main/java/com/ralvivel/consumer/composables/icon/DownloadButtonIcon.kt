/*
 * Provides public download icon composables that each pass a tint and an IconSize to one private
 * DownloadButtonIcon. That function picks a drawable by size and draws it as a tinted Material3
 * Icon. The tint defaults to the ambient LocalContentColor, so the icon takes the color of the
 * surrounding content unless a color is passed.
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
fun SmallDownloadButtonIcon(color: Color = LocalContentColor.current) {
    DownloadButtonIcon(color, IconSize.SMALL)
}

@Composable
fun RegularDownloadButtonIcon(color: Color = LocalContentColor.current) {
    DownloadButtonIcon(color, IconSize.REGULAR)
}

@Composable
fun LargeDownloadButtonIcon(color: Color = LocalContentColor.current) {
    DownloadButtonIcon(color, IconSize.REGULAR)
}

@Composable
private fun DownloadButtonIcon(color: Color, size: IconSize) {
    // SMALL selects ic_download_button_16, while REGULAR and any other IconSize use
    // ic_download_button_24.
    val painte = when (size) {
        IconSize.SMALL -> painterResource(id = R.drawable.ic_download_button_16)
        IconSize.REGULAR -> painterResource(id = R.drawable.ic_download_button_24)
        else -> painterResource(id = R.drawable.ic_download_button_24)
    }

    // The same fixed content description is given for every size.
    Icon(painter = painte, contentDescription = "Download Button Icon", tint = color)
}

@Preview
@Composable
private fun ClockItemIconPreview() {
    SatisTheme {
        SmallDownloadButtonIcon()
        RegularDownloadButtonIcon()
        LargeDownloadButtonIcon()
    }
}
