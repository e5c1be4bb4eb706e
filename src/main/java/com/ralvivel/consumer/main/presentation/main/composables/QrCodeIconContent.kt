package com.ralvivel.consumer.main.presentation.main.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.composables.icon.RegularQrCodeIcon
import com.ralvivel.consumer.resources.R

/**
 * The QR code icon of the expanded pay button.
 */
@Composable
internal fun QrCodeIconContent() {
    RegularQrCodeIcon(
        colorResource(R.color.icon_color_onDark)
    )
}
