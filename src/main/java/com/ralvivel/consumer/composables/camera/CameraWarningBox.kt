/*
 * Draws a rounded panel in the camera-action background colour, with a bold, centred title above a
 * plain message and a small gap between them. Radius, padding, gap and colours come from dimension
 * and colour resources, while the text style comes from the theme's bodyMedium. The caller
 * supplies only the two strings and an optional modifier. Two previews show it with long text
 * inside the theme and with short text on its own.
 */
package com.ralvivel.consumer.composables.camera

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun CameraWarningBox(
    title: String,
    message: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied only to the Surface, so size and placement affect the whole
    // box while the inner padding stays fixed.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)),
        color = colorResource(id = R.color.bg_action_camera),
    ) {
        // The padding sits inside the Surface, so the background colour and rounded shape extend
        // behind it.
        Column(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing_3),
                vertical = dimensionResource(R.dimen.spacing_2),
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Both texts copy bodyMedium and override its colour; only the title also sets
            // SemiBold weight.
            Text(
                text = title,
                style = SatisTheme.typography.bodyMedium.copy(
                    color = colorResource(id = R.color.txt_action_primary),
                    fontWeight = FontWeight.SemiBold,
                ),
            )
            // Keeps a small vertical gap between title and message, taken from the smallest
            // spacing resource used here.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_0_5)))
            Text(
                text = message,
                style = SatisTheme.typography.bodyMedium.copy(
                    color = colorResource(id = R.color.txt_action_primary),
                ),
            )
        }
    }
}

@Preview
@Composable
private fun CameraWarningBoxPreview() {
    SatisTheme {
        // Long strings here show how the title and message wrap inside the padded, centred column.
        CameraWarningBox(
            title = "All set! We have scanned your friend's code for you. Well done! Tap on “Send Payment”",
            message = "We have scanned your friend's code for you. Well done! Tap on. \uD83D\uDC4D",
        )
    }
}

/**
 * Shows the warning box with a short sample title and description.
 */
@Preview
@Composable
private fun CameraWarningBoxShortPreview() {
    // Unlike the other preview, this one is not wrapped in SatisTheme.
    CameraWarningBox(title = "Having trouble?", message = "Take a selfie instead")
}
