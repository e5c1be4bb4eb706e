/*
 * Draws an extra-cashback icon tinted with a colour the caller passes or, by default, the ambient
 * content colour. The only public entry point passes IconSize.REGULAR to a private composable.
 * That composable maps the size to a drawable and hands it to Material's Icon, following the same
 * pattern as the email-letter icon. A preview renders it on a themed surface.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun RegularExtraCashbackIcon(color: Color = LocalContentColor.current) {
    ExtraCashbackIcon(
        color = color,
        size = IconSize.REGULAR,
    )
}

@Composable
private fun ExtraCashbackIcon(
    color: Color,
    size: IconSize,
) {
    // Both branches load the same 24 drawable, so whichever IconSize is passed, the regular asset
    // is drawn.
    val iconPainter = when (size) {
        IconSize.REGULAR -> painterResource(R.drawable.ic_extra_cashback_24)
        else -> painterResource(R.drawable.ic_extra_cashback_24)
    }

    // The content description is fixed, and tint applies color over the drawable.
    Icon(
        painter = iconPainter,
        contentDescription = "Extra Cashback Icon",
        tint = color,
    )
}

@Preview
@Composable
private fun PreviewExtraCashbackIcon() {
    SatisTheme {
        Surface {
            Row(
                modifier = Modifier.padding(vertical = 16.dp, horizontal = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                RegularExtraCashbackIcon()
            }
        }
    }
}
