/*
 * Draws the camera scan drawable with Material3 Icon and passes the caller's modifier and tint
 * straight through. The preview shows it inside SatisTheme with the default content color.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun CameraScanIcon(
    modifier: Modifier = Modifier,
    iconColor: Color = LocalContentColor.current
) {
    val painter = painterResource(id = R.drawable.ic_camera_scan_16)

    Icon(
        painter = painter,
        contentDescription = "Camera",
        modifier = modifier,
        tint = iconColor
    )
}

@Preview
@Composable
private fun CameraScanIconPreview() {
    SatisTheme {
        CameraScanIcon()
    }
}
