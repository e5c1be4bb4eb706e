/*
 * Composable that shows the hotp_qrcode_message string as full-width, centred text in the
 * text_color_onDark colour. It takes no parameters, so its placement is set only by where the
 * caller puts it.
 */
package com.ralvivel.consumer.main.presentation.qrcode.offline

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun QrCodeOfflineMessage() {

    // The theme style is copied, not used as is, so the colour and a 20sp line height override it
    // while its other font settings stay.
    Text(
        text = stringResource(id = R.string.hotp_qrcode_message),
        modifier = Modifier
            .fillMaxWidth()
            .maestroTag("hotp_qrcode_message"),
        textAlign = TextAlign.Center,
        style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(
            color = colorResource(id = R.color.text_color_onDark),
            lineHeight = 20.sp
        )
    )
}
