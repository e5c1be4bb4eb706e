/*
 * Provides a settings icon, offered only in the large size. A public wrapper forwards to a private
 * composable, which picks the drawable and tints it through the Material3 Icon. A preview renders
 * it inside SatisTheme.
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

/**
 * A settings icon in the large size.
 */
@Composable
fun LargeSettingsIcon(color: Color = LocalContentColor.current) {
    SettingsIcon(color, IconSize.LARGE)
}

@Composable
private fun SettingsIcon(color: Color, size: IconSize) {
    // Every size resolves to the 24 drawable, so another IconSize would draw the same image.
    val painter = when (size) {
        IconSize.LARGE -> painterResource(R.drawable.ic_settings_24)
        else -> painterResource(R.drawable.ic_settings_24)
    }

    // The fixed contentDescription is what accessibility services announce.
    Icon(
        painter = painter,
        contentDescription = "Settings Icon",
        tint = color,
    )
}

@Preview
@Composable
private fun SettingsIconPreview() {
    SatisTheme {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            LargeSettingsIcon()
        }
    }
}
