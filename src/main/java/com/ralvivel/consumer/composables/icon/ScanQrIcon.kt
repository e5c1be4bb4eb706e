/*
 * Draws the QR scan icon through a private composable shaped like the other size-based icons, but
 * only the regular size is exposed. Its tint defaults to the ambient content color.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun RegularScanQrIcon(color: Color = LocalContentColor.current) {
    ScanQrIcon(color, IconSize.REGULAR)
}

@Composable
private fun ScanQrIcon(color: Color, size: IconSize) {
    // Every branch loads the same 24 drawable, so the size argument never changes what is drawn.
    val painter = when(size) {
        IconSize.SMALL -> painterResource(R.drawable.ic_scan_qr_24)
        IconSize.REGULAR -> painterResource(R.drawable.ic_scan_qr_24)
        else -> painterResource(R.drawable.ic_scan_qr_24)
    }
    Icon(painter = painter, contentDescription = "Qr Code Icon", tint = color)
}

@Preview
@Composable
private fun ScanQrIconPreview() {
    SatisTheme {
        Row {
            RegularScanQrIcon()
        }
    }
}
