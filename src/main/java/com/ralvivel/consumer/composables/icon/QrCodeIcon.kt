/*
 * Draws a QR-code drawable as a Material3 Icon at small or regular size, tinted with a colour the
 * caller chooses. Two public wrappers fix the IconSize and delegate to the private QrCodeIcon,
 * which maps that size to a drawable before drawing. A preview renders each size in the default
 * tint and in blue.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
 * With no colour given, the tint follows LocalContentColor where the icon is placed.
 */
@Composable
fun SmallQrCodeIcon(color: Color = LocalContentColor.current) {
    QrCodeIcon(color, IconSize.SMALL)
}

@Composable
fun RegularQrCodeIcon(color: Color = LocalContentColor.current) {
    QrCodeIcon(color, IconSize.REGULAR)
}

@Composable
private fun QrCodeIcon(color: Color, size: IconSize) {
    // Only SMALL maps to the 16 drawable; every other size, REGULAR included, uses the 24 one.
    val painter = when (size) {
        IconSize.SMALL -> painterResource(R.drawable.ic_qr_code_16)
        IconSize.REGULAR -> painterResource(R.drawable.ic_qr_code_24)
        else -> painterResource(R.drawable.ic_qr_code_24)
    }

    // A null content description leaves the icon out of accessibility announcements, so it is
    // treated as decorative.
    Icon(
        painter = painter,
        contentDescription = null,
        tint = color,
    )
}

@Preview
@Composable
private fun QrCodeIconPreview() {
    SatisTheme {
        Column(
            modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row {
                SmallQrCodeIcon()
                SmallQrCodeIcon(color = Color.Blue)
            }
            Row {
                RegularQrCodeIcon()
                RegularQrCodeIcon(color = Color.Blue)
            }
        }
    }
}
